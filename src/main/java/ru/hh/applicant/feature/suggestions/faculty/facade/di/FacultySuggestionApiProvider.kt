/*
 * Supplies FacultySuggestionApi for injection by having the injected NetworkApiBuilder create it.
 */
package ru.hh.applicant.feature.suggestions.faculty.facade.di

import javax.inject.Provider
import ru.hh.applicant.feature.suggestions.faculty.data.FacultySuggestionApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class FacultySuggestionApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<FacultySuggestionApi> {

    /**
     * Each get() asks the builder again, and the provider keeps no instance of its own.
     */
    override fun get(): FacultySuggestionApi = apiBuilder.createApi(FacultySuggestionApi::class, null)
}
