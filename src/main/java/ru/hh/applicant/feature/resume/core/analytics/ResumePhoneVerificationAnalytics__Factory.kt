/*
 * Toothpick factory: each createInstance builds a new ResumePhoneVerificationAnalytics from the
 * scope's BaseHhtmContext. No annotation flag is set, and every instance it makes starts with
 * nothing reported about the banner.
 */
package ru.hh.applicant.feature.resume.core.analytics

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.Factory
import toothpick.Scope

class ResumePhoneVerificationAnalytics__Factory : Factory<ResumePhoneVerificationAnalytics> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumePhoneVerificationAnalytics =
        ResumePhoneVerificationAnalytics(getTargetScope(scope).getInstance(BaseHhtmContext::class.java))
}
