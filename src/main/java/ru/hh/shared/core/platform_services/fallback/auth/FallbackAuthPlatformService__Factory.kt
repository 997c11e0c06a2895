/*
 * Lets Toothpick create FallbackAuthPlatformService through its empty constructor, reporting no
 * scope, singleton or releasable behaviour.
 */
package ru.hh.shared.core.platform_services.fallback.auth

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class FallbackAuthPlatformService__Factory : Factory<FallbackAuthPlatformService> {
    /**
     * Each call makes a fresh instance. It holds no state, so several instances behave the same.
     */
    override fun createInstance(scope: Scope): FallbackAuthPlatformService = FallbackAuthPlatformService()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
