/*
 * Supplies VacancyListHttpApi through the shared NetworkApiBuilder; each get() calls createApi
 * again instead of keeping the first result.
 */
package ru.hh.applicant.core.vacancy_network.network

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class VacancyListHttpApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<VacancyListHttpApi> {
    override fun get(): VacancyListHttpApi = apiBuilder.createApi(VacancyListHttpApi::class)
}
