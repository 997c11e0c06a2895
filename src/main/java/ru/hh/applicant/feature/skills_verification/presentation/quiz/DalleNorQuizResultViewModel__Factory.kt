/*
 * Toothpick factory that builds DalleNorQuizResultViewModel from three dependencies resolved in
 * the given scope. Every has…Annotation method returns false, so the view model is treated as
 * unscoped and is not shared as a singleton.
 */
package ru.hh.applicant.feature.skills_verification.presentation.quiz

import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorQuizFeature
import ru.hh.applicant.feature.skills_verification.presentation.quiz.model.ResultDialogsParamsConverter
import ru.hh.shared.core.rx.SchedulersProvider

import toothpick.Factory
import toothpick.Scope

class DalleNorQuizResultViewModel__Factory : Factory<DalleNorQuizResultViewModel> {
  override fun createInstance(scope: Scope): DalleNorQuizResultViewModel {
    val targetScope = getTargetScope(scope)
    // Dependencies are fetched in constructor order: feature, converter, schedulers. Each must be
    // resolvable from targetScope, or creation fails.
    return DalleNorQuizResultViewModel(targetScope.getInstance(DalleNorQuizFeature::class.java) as DalleNorQuizFeature
        , targetScope.getInstance(ResultDialogsParamsConverter::class.java) as ResultDialogsParamsConverter
        , targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
        )
  }

  /**
   * Returns the caller's scope unchanged, consistent with the class having no scope annotation.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
