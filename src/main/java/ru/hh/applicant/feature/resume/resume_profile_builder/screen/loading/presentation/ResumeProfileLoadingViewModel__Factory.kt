/*
 * Creates the loading view model for the dependency-injection scope. Each of the six constructor
 * parameters is looked up by its class in the given scope, cast, and passed on in the same
 * position. The flags below report no scope, singleton or releasable annotation, so the instance
 * is not tied to a scope or kept as a singleton.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.loading.presentation

import ru.hh.applicant.core.resume_network.network.converter.ResumeCompletionStepsNetworkConverter
import ru.hh.applicant.core.resume_network.network.converter.ResumeConditionsConverter
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Resolves the view model's six dependencies from the given scope, in constructor order.
 */
internal class ResumeProfileLoadingViewModel__Factory : Factory<ResumeProfileLoadingViewModel> {

  override fun createInstance(scope: Scope): ResumeProfileLoadingViewModel {
    // getTargetScope returns its argument, so all six lookups use the caller's scope.
    val scope = getTargetScope(scope)
    val param1 = (scope.getInstance(SchedulersProvider::class.java) as SchedulersProvider)
    // The builder params must be bound in this scope, because the view model chooses its load from
    // them.
    val param2 = (scope.getInstance(ResumeProfileBuilderParams::class.java) as ResumeProfileBuilderParams)
    val param3 = (scope.getInstance(FullResumeInfoStore::class.java) as FullResumeInfoStore)
    val param4 = (scope.getInstance(ResumeNetworkApi::class.java) as ResumeNetworkApi)
    val param5 = (scope.getInstance(ResumeConditionsConverter::class.java) as ResumeConditionsConverter)
    val param6 = (scope.getInstance(ResumeCompletionStepsNetworkConverter::class.java) as ResumeCompletionStepsNetworkConverter)
    // The arguments must stay in constructor order; a reordered constructor needs the same change
    // here.
    return ResumeProfileLoadingViewModel(param1, param2, param3, param4, param5, param6)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All five annotation flags are false, matching a class marked only for constructor injection.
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
