/*
 * Toothpick factory for EvaluationListDialogApi: resolves EvaluationListDialogShowLogic from the
 * target scope and passes it to the constructor; every flag is false, so the factory keeps no
 * instance.
 */
package ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog

import toothpick.Factory
import toothpick.Scope

class EvaluationListDialogApi__Factory : Factory<EvaluationListDialogApi> {

  override fun createInstance(scope: Scope): EvaluationListDialogApi {
    val targetScope = getTargetScope(scope)
    // Resolving ShowLogic here in turn needs EvaluationListDialogActions to be reachable from the
    // same scope.
    return EvaluationListDialogApi(targetScope.getInstance(EvaluationListDialogShowLogic::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
