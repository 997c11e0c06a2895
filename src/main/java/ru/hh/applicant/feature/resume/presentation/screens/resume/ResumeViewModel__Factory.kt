/*
 * Supplies ResumeViewModel to Toothpick, taking every constructor argument from the scope it is
 * given.
 */
package ru.hh.applicant.feature.resume.presentation.screens.resume

import resumedeps.ResumeTordeZoDeps
import resumedeps.ResumeRouterSource
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.presentation.converter.DraviBexConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Resolves the six dependencies from the given scope and passes them positionally. Their order
 * must match the ResumeViewModel constructor, or a cast fails or arguments land in the wrong
 * parameters.
 */
class ResumeViewModel__Factory : Factory<ResumeViewModel> {

  override fun createInstance(scope: Scope): ResumeViewModel {
    // The target scope is the caller's own scope, so all six types must be bound in it or one of
    // the visible parents Toothpick searches.
    val scope = getTargetScope(scope)
    val param1 = (scope.getInstance(SchedulersProvider::class.java) as SchedulersProvider)
    val param2 = (scope.getInstance(DraviBexConverter::class.java) as DraviBexConverter)
    val param3 = (scope.getInstance(ResumeRouterSource::class.java) as ResumeRouterSource)
    val param4 = (scope.getInstance(ResumeTordeZoDeps::class.java) as ResumeTordeZoDeps)
    // The params come from the scope, so whatever ResumeProfileParams is bound there decides which
    // resume the new view model observes.
    val param5 = (scope.getInstance(ResumeProfileParams::class.java) as ResumeProfileParams)
    val param6 = (scope.getInstance(FullResumeInfoStore::class.java) as FullResumeInfoStore)
    return ResumeViewModel(param1, param2, param3, param4, param5, param6)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All annotation flags return false, so Toothpick caches nothing and each request builds a new
   * view model with freshly resolved dependencies.
   */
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
