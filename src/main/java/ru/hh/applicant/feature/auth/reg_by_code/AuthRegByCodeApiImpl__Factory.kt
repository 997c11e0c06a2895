/*
 * Builds AuthRegByCodeApiImpl for the Toothpick injector, taking its NetworkApiBuilder from the
 * scope it is asked in; all five flags answer false, so no scope or singleton rule applies to the
 * class.
 */
package ru.hh.applicant.feature.auth.reg_by_code

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class AuthRegByCodeApiImpl__Factory : Factory<AuthRegByCodeApiImpl> {
    /**
     * A new instance on every call; Toothpick looks for the builder in parent scopes when this
     * scope has no binding for it.
     */
    override fun createInstance(scope: Scope): AuthRegByCodeApiImpl =
        AuthRegByCodeApiImpl(getTargetScope(scope).getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
