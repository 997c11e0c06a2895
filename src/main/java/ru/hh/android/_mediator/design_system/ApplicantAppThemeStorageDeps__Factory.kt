/*
 * Builds ApplicantAppThemeStorageDeps with its empty constructor and never reads the scope. Every
 * flag is false, so the class itself names no scope and asks for no singleton or release handling.
 */
package ru.hh.android._mediator.design_system

import toothpick.Factory
import toothpick.Scope

class ApplicantAppThemeStorageDeps__Factory : Factory<ApplicantAppThemeStorageDeps> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ApplicantAppThemeStorageDeps = ApplicantAppThemeStorageDeps()

    override fun getTargetScope(scope: Scope) = scope
}
