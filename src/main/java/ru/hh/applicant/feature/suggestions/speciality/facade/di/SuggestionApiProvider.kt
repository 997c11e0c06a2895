/*
 * Lets Toothpick provide SpecialitySuggestionApi by building it through the shared
 * NetworkApiBuilder.
 */
package ru.hh.applicant.feature.suggestions.speciality.facade.di

import javax.inject.Provider
import ru.hh.applicant.feature.suggestions.speciality.data.SpecialitySuggestionApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class SuggestionApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<SpecialitySuggestionApi> {

    /**
     * Asks the builder for the api on every call, since the provider keeps no instance of its own.
     */
    override fun get(): SpecialitySuggestionApi = apiBuilder.createApi(SpecialitySuggestionApi::class, null)
}
