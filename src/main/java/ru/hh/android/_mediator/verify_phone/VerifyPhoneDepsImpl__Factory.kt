/*
 * Builds VerifyPhoneDepsImpl for Toothpick with the RootSmartRouter of the scope asked, through
 * which a verified phone is sent back as a result; every annotation check answers false, leaving
 * caching to the binding.
 */
package ru.hh.android._mediator.verify_phone

import ru.hh.android.feature.root.RootSmartRouter
import toothpick.Factory
import toothpick.Scope

class VerifyPhoneDepsImpl__Factory : Factory<VerifyPhoneDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): VerifyPhoneDepsImpl =
        VerifyPhoneDepsImpl(rootSmartRouter = getTargetScope(scope).getInstance(RootSmartRouter::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
