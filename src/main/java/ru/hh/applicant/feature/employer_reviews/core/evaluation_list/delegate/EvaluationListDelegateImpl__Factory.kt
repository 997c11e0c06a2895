/*
 * Builds EvaluationListDelegateImpl for Toothpick and passes it the EvaluationListInteractor
 * resolved in the requesting scope. The interactor's factory also reports no scope or singleton
 * annotation, so each delegate built here gets a new interactor unless a module binds one.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.delegate

import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.interactor.EvaluationListInteractor
import toothpick.Factory
import toothpick.Scope

class EvaluationListDelegateImpl__Factory : Factory<EvaluationListDelegateImpl> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): EvaluationListDelegateImpl =
    EvaluationListDelegateImpl(getTargetScope(scope).getInstance(EvaluationListInteractor::class.java))

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
