/*
 * Toothpick factory for EvaluationListDialogShowLogic: reads EvaluationListDialogActions from the
 * target scope and passes it in; with every flag false, the factory keeps no instance.
 */
package ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog

import evaluation_list_dialog.EvaluationListDialogActions
import toothpick.Factory
import toothpick.Scope

class EvaluationListDialogShowLogic__Factory : Factory<EvaluationListDialogShowLogic> {

  override fun createInstance(scope: Scope): EvaluationListDialogShowLogic {
    val targetScope = getTargetScope(scope)
    // canShow reads isFeatureEnabled from the actions resolved here on each call, so these actions
    // decide whether EvaluationListDialogApi can build its screen.
    return EvaluationListDialogShowLogic(targetScope.getInstance(EvaluationListDialogActions::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
