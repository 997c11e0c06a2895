/*
 * Builds ApplicantAppThemeDeps without reading the scope, because its constructor takes nothing.
 * Every flag is false, so the class asks Toothpick for no scope, singleton or release handling.
 */
package ru.hh.android._mediator.design_system

import toothpick.Factory
import toothpick.Scope

class ApplicantAppThemeDeps__Factory : Factory<ApplicantAppThemeDeps> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ApplicantAppThemeDeps = ApplicantAppThemeDeps()

    override fun getTargetScope(scope: Scope) = scope
}
