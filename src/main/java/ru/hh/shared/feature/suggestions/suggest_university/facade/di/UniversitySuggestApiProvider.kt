/*
 * Makes the university suggest network api by asking the NetworkApiBuilder for it.
 */
package ru.hh.shared.feature.suggestions.suggest_university.facade.di

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.feature.suggestions.suggest_university.data.UniversitySuggestApi
import toothpick.InjectConstructor

@InjectConstructor
class UniversitySuggestApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<UniversitySuggestApi> {

    /**
     * Every get() asks the builder again; nothing is cached here.
     */
    override fun get(): UniversitySuggestApi = apiBuilder.createApi(UniversitySuggestApi::class, null)
}
