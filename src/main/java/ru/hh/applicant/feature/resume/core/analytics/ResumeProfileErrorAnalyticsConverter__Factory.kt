/*
 * Toothpick factory for ResumeProfileErrorAnalyticsConverter: the converter needs nothing, so
 * createInstance takes nothing from the scope and returns a new converter on each call; all
 * annotation flags are false.
 */
package ru.hh.applicant.feature.resume.core.analytics

import toothpick.Factory
import toothpick.Scope

class ResumeProfileErrorAnalyticsConverter__Factory : Factory<ResumeProfileErrorAnalyticsConverter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeProfileErrorAnalyticsConverter = ResumeProfileErrorAnalyticsConverter()
}
