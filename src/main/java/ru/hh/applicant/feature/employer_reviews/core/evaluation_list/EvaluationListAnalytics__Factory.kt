/*
 * Builds EvaluationListAnalytics for Toothpick with its no-argument constructor. Every annotation
 * query answers false and the target scope is the requesting one, so each lookup that reaches this
 * factory gets a new instance.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list

import toothpick.Factory
import toothpick.Scope

class EvaluationListAnalytics__Factory : Factory<EvaluationListAnalytics> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): EvaluationListAnalytics = EvaluationListAnalytics()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
