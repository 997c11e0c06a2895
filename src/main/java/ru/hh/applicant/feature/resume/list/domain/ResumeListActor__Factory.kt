/*
 * Toothpick factory for ResumeListActor that reports no scope, singleton or releasable
 * annotations. As a result, each createInstance call resolves against the scope it receives and
 * yields a new actor. createInstance looks up nine dependencies from that scope by class and
 * passes them to the actor constructor.
 */
package ru.hh.applicant.feature.resume.list.domain

import deps.ResumeListCommonDeps
import deps.ResumeListProfileDeps
import deps.ResumeListUiModelsDeps
import deps.ResumeListUserDeps
import resumeservicesapi.SkillsVerificationsDeps
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class ResumeListActor__Factory : Factory<ResumeListActor> {

  /**
   * Every annotation check here returns false, so Toothpick neither caches the actor as a
   * singleton nor treats it as releasable.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * Returns the caller's scope unchanged because no scope annotation ties the actor to a
   * particular scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun createInstance(scope: Scope): ResumeListActor {
    val targetScope = getTargetScope(scope)
    // Each getInstance result is cast to the requested type before use.
    val param1 = (targetScope.getInstance(ResumeListAnalytics::class.java) as ResumeListAnalytics)
    val param2 = (targetScope.getInstance(SkillsVerificationsDeps::class.java) as SkillsVerificationsDeps)
    val param3 = (targetScope.getInstance(ResumeListProfileDeps::class.java) as ResumeListProfileDeps)
    val param4 = (targetScope.getInstance(EvaluationListStore::class.java) as EvaluationListStore)
    val param5 = (targetScope.getInstance(ResumeListCommonDeps::class.java) as ResumeListCommonDeps)
    val param6 = (targetScope.getInstance(ResumeListPaginationFeature::class.java) as ResumeListPaginationFeature)
    val param7 = (targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider)
    val param8 = (targetScope.getInstance(ResumeListUserDeps::class.java) as ResumeListUserDeps)
    val param9 = (targetScope.getInstance(ResumeListUiModelsDeps::class.java) as ResumeListUiModelsDeps)
    // Arguments follow the constructor's parameter order. All nine types differ, so a reordering
    // fails to compile rather than passing a wrong dependency.
    return ResumeListActor(param1, param2, param3, param4, param5, param6, param7, param8, param9)
  }
}
