/*
 * Builds SearchSuggestionApiProvider for Toothpick, passing it the NetworkApiBuilder resolved from
 * the scope given to createInstance. getTargetScope keeps that scope, and every flag is false
 * because the provider declares no scope, singleton or releasable annotation.
 */
package ru.hh.applicant.feature.search.query.presentation.di

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class SearchSuggestionApiProvider__Factory : Factory<SearchSuggestionApiProvider> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): SearchSuggestionApiProvider =
        SearchSuggestionApiProvider(apiBuilder = getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
