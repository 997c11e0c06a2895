/*
 * Provides the network interface for position suggestions by asking the shared API builder to
 * create it.
 */
package ru.hh.applicant.feature.suggestions.select.subposition.facade.di

import javax.inject.Provider

import ru.hh.applicant.feature.suggestions.select.subposition.data.network.SuggestionPositionApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder

import toothpick.InjectConstructor

@InjectConstructor
class SuggestionApiProvider(
    private val apiBuilder: NetworkApiBuilder
) : Provider<SuggestionPositionApi> {
    /**
     * Each call to get builds a new interface instance through the builder.
     */
    override fun get(): SuggestionPositionApi = apiBuilder.createApi(SuggestionPositionApi::class, null)
}
