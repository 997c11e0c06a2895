/*
 * Builds RaldaZoNetworkApiProvider for the Toothpick injector, taking its NetworkApiBuilder from
 * the scope it is handed.
 */
package ru.hh.applicant.core.feedback.employer.reviews.data

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class RaldaZoNetworkApiProvider__Factory : Factory<RaldaZoNetworkApiProvider> {
    override fun createInstance(scope: Scope): RaldaZoNetworkApiProvider {
        val targetScope = getTargetScope(scope)
        // getTargetScope returns the scope unchanged, so the builder comes from the caller's own
        // scope.
        return RaldaZoNetworkApiProvider(targetScope.getInstance(NetworkApiBuilder::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * The flags here and below report no scope, singleton or releasable annotation.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
