/*
 * Builds ResumePublishVacanciesPaginationFeature for Toothpick. createInstance pulls the
 * schedulers, publication params, vacancy repository, publish-success deps and remote config from
 * the scope it is handed, in constructor order.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi

import toothpick.Factory
import toothpick.Scope

class ResumePublishVacanciesPaginationFeature__Factory : Factory<ResumePublishVacanciesPaginationFeature> {
  override fun createInstance(scope: Scope): ResumePublishVacanciesPaginationFeature {
    // getTargetScope, defined below, returns the same scope, so all five arguments come from the
    // requesting scope.
    val targetScope = getTargetScope(scope)
    return ResumePublishVacanciesPaginationFeature(
      targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams::class.java),
      targetScope.getInstance(ru.hh.applicant.core.vacancy_network.VacancyRepository::class.java),
      targetScope.getInstance(publishsources.PublishSuccessDeps::class.java),
      targetScope.getInstance(ru.hh.applicant.core.remote_config.ApplicantRemoteConfig::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag is false, so this factory marks the feature neither scoped, singleton nor
   * releasable.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
