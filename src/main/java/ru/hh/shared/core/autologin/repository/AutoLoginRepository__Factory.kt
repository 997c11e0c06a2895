/*
 * Toothpick factory for the autologin repository: it resolves the network API builder in the given
 * scope and passes it by name to a new repository on each call.
 */
package ru.hh.shared.core.autologin.repository

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class AutoLoginRepository__Factory : Factory<AutoLoginRepository> {
    override fun createInstance(scope: Scope): AutoLoginRepository {
        val targetScope = getTargetScope(scope)
        // Only the builder is handed over. The repository calls createApi lazily, inside
        // Single.defer, so nothing is built until the first key request is subscribed.
        return AutoLoginRepository(
            apiBuilder = targetScope.getInstance(NetworkApiBuilder::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
