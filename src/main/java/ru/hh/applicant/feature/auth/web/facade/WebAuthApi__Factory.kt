/*
 * Builds WebAuthApi for Toothpick; it needs nothing from the scope, and with no flag set, each
 * lookup that no binding serves makes a new one.
 */
package ru.hh.applicant.feature.auth.web.facade

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class WebAuthApi__Factory : Factory<WebAuthApi> {
    override fun createInstance(scope: Scope): WebAuthApi = WebAuthApi()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
