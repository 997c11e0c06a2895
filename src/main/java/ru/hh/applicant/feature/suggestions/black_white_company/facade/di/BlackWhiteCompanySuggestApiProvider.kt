/*
 * Supplies BlackWhiteCompanySuggestApi to Toothpick. Each get() call asks the injected
 * NetworkApiBuilder again, with null as the builder's second argument.
 */
package ru.hh.applicant.feature.suggestions.black_white_company.facade.di

import javax.inject.Provider
import ru.hh.applicant.feature.suggestions.black_white_company.data.BlackWhiteCompanySuggestApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class BlackWhiteCompanySuggestApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<BlackWhiteCompanySuggestApi> {

    override fun get(): BlackWhiteCompanySuggestApi = apiBuilder.createApi(BlackWhiteCompanySuggestApi::class, null)
}
