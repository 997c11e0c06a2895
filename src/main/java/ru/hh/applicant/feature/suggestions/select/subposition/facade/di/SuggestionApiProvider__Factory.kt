/*
 * Toothpick factory for the suggestion API provider that resolves the network API builder from the
 * scope passed in and hands it to the constructor.
 */
package ru.hh.applicant.feature.suggestions.select.subposition.facade.di

import ru.hh.shared.core.network.network_source.NetworkApiBuilder

import toothpick.Factory
import toothpick.Scope

class SuggestionApiProvider__Factory : Factory<SuggestionApiProvider> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): SuggestionApiProvider =
        SuggestionApiProvider(
            apiBuilder = getTargetScope(scope).getInstance(NetworkApiBuilder::class.java)
        )

    /**
     * The target scope is the requesting scope itself, so the builder must be reachable from that
     * scope or one of its parents.
     */
    override fun getTargetScope(scope: Scope) = scope
}
