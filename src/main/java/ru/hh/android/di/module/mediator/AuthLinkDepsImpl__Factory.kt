/*
 * Toothpick factory for AuthLinkDepsImpl that calls the no-argument constructor and keeps the
 * requesting scope as its target. All five annotation checks return false, so no singleton, scope
 * or releasable flag applies.
 */
package ru.hh.android.di.module.mediator

import toothpick.Factory
import toothpick.Scope

class AuthLinkDepsImpl__Factory : Factory<AuthLinkDepsImpl> {
    override fun createInstance(scope: Scope): AuthLinkDepsImpl {
        return AuthLinkDepsImpl()
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
