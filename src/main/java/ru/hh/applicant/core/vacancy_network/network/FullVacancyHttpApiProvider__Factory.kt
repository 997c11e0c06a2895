/*
 * Toothpick factory for FullVacancyHttpApiProvider, which takes the NetworkApiBuilder out of the
 * scope asked; each request builds a new provider.
 */
package ru.hh.applicant.core.vacancy_network.network

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class FullVacancyHttpApiProvider__Factory : Factory<FullVacancyHttpApiProvider> {
    override fun createInstance(scope: Scope): FullVacancyHttpApiProvider {
        // getTargetScope hands the scope back unchanged, so the builder is looked up where the
        // provider is requested.
        val targetScope = getTargetScope(scope)
        return FullVacancyHttpApiProvider(targetScope.getInstance(NetworkApiBuilder::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * All flags are false, so the class asks for no scope, singleton or release.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
