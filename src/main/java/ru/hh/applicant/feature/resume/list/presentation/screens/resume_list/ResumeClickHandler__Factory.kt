/*
 * Builds a ResumeClickHandler for Toothpick by taking each of its twelve constructor arguments
 * from the injection scope it is asked from. Toothpick calls createInstance, which first picks the
 * scope through getTargetScope and then resolves every dependency there in constructor order. The
 * has...Annotation flags tell the injector how to treat the result, and since every one of them
 * returns false the object is neither cached as a singleton nor marked releasable.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.resume_list

import toothpick.Factory
import toothpick.Scope

class ResumeClickHandler__Factory : Factory<ResumeClickHandler> {
  override fun createInstance(scope: Scope): ResumeClickHandler {
    // Because getTargetScope returns its argument unchanged, the dependencies come from the
    // requesting scope itself, not from some other scope chosen by the factory.
    val targetScope = getTargetScope(scope)
    return ResumeClickHandler(
       targetScope.getInstance(com.github.terrakok.modo.stack.StackNavContainer::class.java),
       targetScope.getInstance(deps.ResumeListResumeRouterSource::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.analytics.ResumeStatisticsAnalytics::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.analytics.ResumeVeldeRaAnalytics::class.java),
       targetScope.getInstance(deps.ResumeListRouterSource::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.list.domain.ResumeListFeature::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature::class.java),
       targetScope.getInstance(deps.ResumeListResumeDeps::class.java),
       targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.logic.navigation.ResumeAuditNavigationResolver::class.java),
       targetScope.getInstance(deps.ResumeListCommonDeps::class.java)
    )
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
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
