/*
 * Lets Toothpick build ResumeCreateOptionsViewModel from the requesting scope. That scope must
 * hold the params, which the alert and the dialog get by installing ResumeCreateOptionsModule with
 * them before they ask for the view model. No annotation flag is set, so each request makes a new
 * view model.
 */
package ru.hh.applicant.resume.native_create.create_options.presentation

import ru.hh.applicant.resume.native_create.create_options.ResumeCreateOptionsParams
import synevo.SyneVoNavigator
import toothpick.Factory
import toothpick.Scope

class ResumeCreateOptionsViewModel__Factory : Factory<ResumeCreateOptionsViewModel> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * The params and the navigator are looked up in the target scope and its parents, and passed
     * in constructor order.
     */
    override fun createInstance(scope: Scope): ResumeCreateOptionsViewModel {
        val targetScope = getTargetScope(scope)
        return ResumeCreateOptionsViewModel(
            targetScope.getInstance(ResumeCreateOptionsParams::class.java),
            targetScope.getInstance(SyneVoNavigator::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
