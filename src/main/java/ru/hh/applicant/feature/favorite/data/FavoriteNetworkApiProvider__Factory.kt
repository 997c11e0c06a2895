/*
 * Toothpick factory for FavoriteNetworkApiProvider that reports no scope, singleton or releasable
 * annotations.
 */
package ru.hh.applicant.feature.favorite.data

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class FavoriteNetworkApiProvider__Factory : Factory<FavoriteNetworkApiProvider> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): FavoriteNetworkApiProvider =
        FavoriteNetworkApiProvider(apiBuilder = getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
