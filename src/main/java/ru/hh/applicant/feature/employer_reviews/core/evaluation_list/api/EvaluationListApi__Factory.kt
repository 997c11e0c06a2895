/*
 * Builds EvaluationListApi for Toothpick from two instances resolved in the requesting scope: the
 * delegate implementation and the interactor. No annotation query answers true, and getTargetScope
 * returns the scope it is given, so nothing is cached here. Each lookup that reaches this factory
 * resolves both dependencies again.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.api

import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.delegate.EvaluationListDelegateImpl
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.interactor.EvaluationListInteractor
import toothpick.Factory
import toothpick.Scope

class EvaluationListApi__Factory : Factory<EvaluationListApi> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): EvaluationListApi {
    val targetScope = getTargetScope(scope)
    return EvaluationListApi(
      delegate = targetScope.getInstance(EvaluationListDelegateImpl::class.java),
      interactor = targetScope.getInstance(EvaluationListInteractor::class.java),
    )
  }

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
