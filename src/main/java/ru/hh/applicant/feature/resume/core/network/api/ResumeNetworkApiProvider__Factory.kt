/*
 * Lets Toothpick build ResumeNetworkApiProvider, fetching its NetworkApiBuilder from the scope
 * passed to createInstance.
 */
package ru.hh.applicant.feature.resume.core.network.api

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ResumeNetworkApiProvider__Factory : Factory<ResumeNetworkApiProvider> {
    override fun createInstance(scope: Scope): ResumeNetworkApiProvider {
        val targetScope = getTargetScope(scope)
        return ResumeNetworkApiProvider(targetScope.getInstance(NetworkApiBuilder::class.java))
    }

    /**
     * The given scope is used as is, and every flag below is false, so nothing binds the provider
     * to a scope or keeps it as a singleton.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
