/*
 * Builds a ResumeDuplicationViewModel for Toothpick. createInstance takes the SyneVoOrigin and the
 * SyneVoNavigator from the scope it is called with, because getTargetScope returns that same
 * scope. Every annotation check answers false, so Toothpick treats the view model as unscoped, not
 * singleton and not releasable.
 */
package ru.hh.applicant.resume.native_create.duplication

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import synevo.SyneVoNavigator
import toothpick.Factory
import toothpick.Scope

class ResumeDuplicationViewModel__Factory : Factory<ResumeDuplicationViewModel> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ResumeDuplicationViewModel {
        val targetScope = getTargetScope(scope)
        // The two instances are passed in the constructor's order: origin first, then navigator.
        return ResumeDuplicationViewModel(
            targetScope.getInstance(SyneVoOrigin::class.java),
            targetScope.getInstance(SyneVoNavigator::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
