/*
 * Toothpick factory for the autologin URL builder: each createInstance call resolves AutologinDeps
 * in the given scope and builds a new URL builder from it.
 */
package ru.hh.shared.core.autologin.utils

import autologin.AutologinDeps
import toothpick.Factory
import toothpick.Scope

class AutoLoginUrlBuilder__Factory : Factory<AutoLoginUrlBuilder> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): AutoLoginUrlBuilder =
        AutoLoginUrlBuilder(getTargetScope(scope).getInstance(AutologinDeps::class.java))

    /**
     * The target scope is the scope passed in, so AutologinDeps must be bound there or in a
     * parent.
     */
    override fun getTargetScope(scope: Scope) = scope
}
