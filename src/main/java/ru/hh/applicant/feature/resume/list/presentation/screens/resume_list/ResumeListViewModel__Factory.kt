/*
 * Gives Toothpick a way to build the internal ResumeListViewModel: createInstance resolves all
 * twenty-two constructor arguments from one scope and passes them in order to the constructor. The
 * scope is the one Toothpick hands in, because getTargetScope returns it unchanged. All five
 * annotation flags report false, so this factory neither keeps the instance as a singleton nor
 * marks it releasable.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.resume_list

import toothpick.Factory
import toothpick.Scope

internal class ResumeListViewModel__Factory : Factory<ResumeListViewModel> {
  override fun createInstance(scope: Scope): ResumeListViewModel {
    val targetScope = getTargetScope(scope)
    // Kotlin evaluates the arguments left to right, so the lookups run in this order, and if one
    // getInstance call throws, the later ones never run. ResumeClickHandler comes last and is
    // obtained through the scope rather than constructed here.
    return ResumeListViewModel(
       targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.list.presentation.converter.ResumeListMainUiConverter::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.list.presentation.TabReselectNotifier::class.java),
       targetScope.getInstance(ru.hh.shared.core.ui.framework.converters.SnackErrorMessageConverter::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogPrefStorage::class.java),
       targetScope.getInstance(com.github.terrakok.modo.stack.StackNavContainer::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.list.domain.ResumeListFeature::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogPrefStorage::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogInteractor::class.java),
       targetScope.getInstance(deps.ResumeListRouterSource::class.java),
       targetScope.getInstance(deps.ResumeListResumeRouterSource::class.java),
       targetScope.getInstance(deps.ResumeListProfileDeps::class.java),
       targetScope.getInstance(deps.ResumeListResumeDeps::class.java),
       targetScope.getInstance(deps.ResumeListUserDeps::class.java),
       targetScope.getInstance(resumeservicesapi.TordeZoDeps::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.analytics.ResumeVeldeRaAnalytics::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.analytics.ResumeStatisticsAnalytics::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.analytics.AldaLixVerificationAnalytics::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.core.analytics.MergeResumesAnalytics::class.java),
       targetScope.getInstance(ru.hh.applicant.feature.resume.list.presentation.screens.resume_list.ResumeClickHandler::class.java)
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
  /**
   * Returning false means the scope does not cache the view model, so each request for it goes
   * through createInstance again and gets a fresh object.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
