/*
 * Builds ScreenFactory for Toothpick; it needs nothing from the scope.
 */
package ru.hh.applicant.feature.auth.screen.routing

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ScreenFactory__Factory : Factory<ScreenFactory> {
    /**
     * No flag is set, so no annotation caches the instance, and each lookup that no binding serves
     * makes a new one.
     */
    override fun createInstance(scope: Scope): ScreenFactory {
        val targetScope = getTargetScope(scope)
        return ScreenFactory()
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
