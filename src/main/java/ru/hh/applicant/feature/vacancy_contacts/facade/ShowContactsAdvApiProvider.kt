/*
 * Supplies ShowContactsAdvApi by asking the injected NetworkApiBuilder to create it. Each get call
 * invokes createApi again, and the providesSingleton binding in CysaNexModule limits that to one
 * call per scope.
 */
package ru.hh.applicant.feature.vacancy_contacts.facade

import javax.inject.Provider

import ru.hh.applicant.feature.vacancy_contacts.data.ShowContactsAdvApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder

import toothpick.InjectConstructor

@InjectConstructor
class ShowContactsAdvApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<ShowContactsAdvApi> {

    override fun get(): ShowContactsAdvApi {
        return apiBuilder.createApi(ShowContactsAdvApi::class, null)
    }
}
