/*
 * Supplies FullVacancyHttpApi through the shared NetworkApiBuilder; each get() calls createApi
 * again rather than reusing an earlier result.
 */
package ru.hh.applicant.core.vacancy_network.network

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class FullVacancyHttpApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<FullVacancyHttpApi> {
    override fun get(): FullVacancyHttpApi = apiBuilder.createApi(FullVacancyHttpApi::class)
}
