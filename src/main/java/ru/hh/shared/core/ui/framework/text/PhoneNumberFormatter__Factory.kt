/*
 * Builds PhoneNumberFormatter for a Toothpick scope: createInstance constructs a new formatter
 * without touching the scope, and every annotation flag returns false, so getTargetScope hands
 * back the scope given.
 */
package ru.hh.shared.core.ui.framework.text

import toothpick.Factory
import toothpick.Scope

class PhoneNumberFormatter__Factory : Factory<PhoneNumberFormatter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): PhoneNumberFormatter = PhoneNumberFormatter()

    override fun getTargetScope(scope: Scope) = scope
}
