package ru.hh.applicant.feature.resume.resume_profile_builder.screen.loading.presentation

import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Resolves the view model's three dependencies from the given scope, in constructor order.
 */
internal class ResumeProfileLoadingViewModel__Factory : Factory<ResumeProfileLoadingViewModel> {

  override fun createInstance(scope: Scope): ResumeProfileLoadingViewModel {
    val scope = getTargetScope(scope)
    val param1 = (scope.getInstance(SchedulersProvider::class.java) as SchedulersProvider)
    val param2 = (scope.getInstance(ResumeProfileBuilderParams::class.java) as ResumeProfileBuilderParams)
    val param3 = (scope.getInstance(FullResumeInfoStore::class.java) as FullResumeInfoStore)
    return ResumeProfileLoadingViewModel(param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
