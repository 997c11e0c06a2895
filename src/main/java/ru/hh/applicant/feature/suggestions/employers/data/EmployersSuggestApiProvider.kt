/*
 * Supplies EmployersSuggestApi. Each get() asks the injected NetworkApiBuilder for it, with null
 * as the builder's second argument.
 */
package ru.hh.applicant.feature.suggestions.employers.data

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class EmployersSuggestApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<EmployersSuggestApi> {

    override fun get(): EmployersSuggestApi = apiBuilder.createApi(EmployersSuggestApi::class, null)
}
