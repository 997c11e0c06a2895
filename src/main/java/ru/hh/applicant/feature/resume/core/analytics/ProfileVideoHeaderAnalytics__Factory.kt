/*
 * Toothpick factory that builds a new ProfileVideoHeaderAnalytics on each createInstance and
 * passes it the BaseHhtmContext resolved from the target scope. Every annotation flag is false, so
 * the target scope is the asked scope itself.
 */
package ru.hh.applicant.feature.resume.core.analytics

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.Factory
import toothpick.Scope

internal class ProfileVideoHeaderAnalytics__Factory : Factory<ProfileVideoHeaderAnalytics> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ProfileVideoHeaderAnalytics {
        val targetScope = getTargetScope(scope)
        return ProfileVideoHeaderAnalytics(
            targetScope.getInstance(BaseHhtmContext::class.java),
        )
    }
}
