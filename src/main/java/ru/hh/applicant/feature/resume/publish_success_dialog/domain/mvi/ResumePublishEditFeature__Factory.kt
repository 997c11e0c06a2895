/*
 * Builds ResumePublishEditFeature for Toothpick from the scope it is handed. It fetches the
 * publication params, the latest resume interactor, the currency interactor and the schedulers, in
 * constructor order.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi

import toothpick.Factory
import toothpick.Scope

class ResumePublishEditFeature__Factory : Factory<ResumePublishEditFeature> {
    /**
     * Returning the scope passed in makes createInstance look up every argument from the
     * requesting scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * All five flags are false, so this factory marks the feature neither scoped, singleton nor
     * releasable.
     */
    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumePublishEditFeature {
        val targetScope = getTargetScope(scope)
        return ResumePublishEditFeature(
            targetScope.getInstance(ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.resume.profile.interactor.LatestResumeInteractor::class.java),
            targetScope.getInstance(ru.hh.shared.core.dictionaries.domain.interactor.CurrencyInteractor::class.java),
            targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
        )
    }
}
