/*
 * Toothpick factory for ResumeAuditDialogAnalytics, which takes no dependencies.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.resume_audit

import toothpick.Factory
import toothpick.Scope

class ResumeAuditDialogAnalytics__Factory : Factory<ResumeAuditDialogAnalytics> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    /**
     * Nothing is read from the scope; each call simply makes a new analytics object.
     */
    override fun createInstance(scope: Scope): ResumeAuditDialogAnalytics = ResumeAuditDialogAnalytics()
}
