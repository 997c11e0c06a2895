/*
 * Toothpick factory: createInstance builds a new ResumeStatisticsAnalytics with the
 * BaseHhtmContext got from the target scope, and getTargetScope leaves that as the asked scope.
 * Every annotation flag returns false.
 */
package ru.hh.applicant.feature.resume.core.analytics

import toothpick.Factory
import toothpick.Scope

class ResumeStatisticsAnalytics__Factory : Factory<ResumeStatisticsAnalytics> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): ResumeStatisticsAnalytics = ResumeStatisticsAnalytics(getTargetScope(scope).getInstance(ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext::class.java))

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
