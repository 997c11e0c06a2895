/*
 * Toothpick factory for VacancyListHttpApiProvider, giving it the NetworkApiBuilder from the scope
 * asked and building a new provider per request.
 */
package ru.hh.applicant.core.vacancy_network.network

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class VacancyListHttpApiProvider__Factory : Factory<VacancyListHttpApiProvider> {
    override fun createInstance(scope: Scope): VacancyListHttpApiProvider {
        // The scope is used as passed, so the builder must be reachable from the requesting scope.
        val targetScope = getTargetScope(scope)
        return VacancyListHttpApiProvider(targetScope.getInstance(NetworkApiBuilder::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * No scope, singleton or releasable flag is set, so the class asks for no reuse.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
