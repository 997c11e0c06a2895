/*
 * Toothpick factory for the contacts validator. The validator needs no dependencies, so
 * createInstance ignores the scope and returns a new instance on each call. All annotation flags
 * are false.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.utils

import toothpick.Factory
import toothpick.Scope

internal class ObroLiaContactsValidator__Factory : Factory<ObroLiaContactsValidator> {
    override fun createInstance(scope: Scope): ObroLiaContactsValidator = ObroLiaContactsValidator()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
