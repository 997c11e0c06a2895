/*
 * Builds ResumePublishDialogViewModelAlrorix for Toothpick from the scope it is handed. It fetches
 * the publication params, the router, the analytics, the publish-success deps and the dialog's
 * state converter, in constructor order.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.presentation

import toothpick.Factory
import toothpick.Scope

internal class ResumePublishDialogViewModelAlrorix__Factory : Factory<ResumePublishDialogViewModelAlrorix> {
    /**
     * The requesting scope is the target, so the params must be bound there or above it;
     * ResumePublishSuccessDialogScreen binds them in its screen scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * No flag is set, so the view model is marked neither scoped nor singleton.
     */
    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumePublishDialogViewModelAlrorix {
        val targetScope = getTargetScope(scope)
        return ResumePublishDialogViewModelAlrorix(
            targetScope.getInstance(ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams::class.java),
            targetScope.getInstance(publishsources.ResumePublishSuccessRouter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.resume.core.analytics.ResumeVeldeRaAnalytics::class.java),
            targetScope.getInstance(publishsources.PublishSuccessDeps::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.resume.publish_success_dialog.presentation.converter.ResumePublishDialogViewModelAlrorixConverter::class.java),
        )
    }
}
