/*
 * Toothpick factory for ConnectionSlowdownSourceImpl that calls the no-argument constructor and
 * reads nothing from the scope. Its target scope is the requesting one, and every annotation check
 * returns false, so no singleton, scope or releasable flag applies.
 */
package ru.hh.android.di.module.mediator

import toothpick.Factory
import toothpick.Scope

class ConnectionSlowdownSourceImpl__Factory : Factory<ConnectionSlowdownSourceImpl> {
    override fun createInstance(scope: Scope): ConnectionSlowdownSourceImpl {
        return ConnectionSlowdownSourceImpl()
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
