/*
 * Toothpick factory that builds GartaTraRepository from four instances found in the scope it is
 * handed: the remote API, the need-update converter, the sorted employer converter and the
 * schedulers provider.
 */
package ru.hh.applicant.feature.job_search_status.data

import toothpick.Factory
import toothpick.Scope

class GartaTraRepository__Factory : Factory<GartaTraRepository> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): GartaTraRepository {
    // Arguments are positional; any change to the order of the repository constructor's parameters
    // must be mirrored here.
    return GartaTraRepository(
      scope.getInstance(ru.hh.applicant.feature.job_search_status.data.remote.api.GartaTraRemoteApi::class.java),
      scope.getInstance(ru.hh.applicant.feature.job_search_status.data.converter.JobSearchNeedUpdateStatusConverter::class.java),
      scope.getInstance(ru.hh.applicant.feature.job_search_status.data.converter.SortedEmployerConverter::class.java),
      scope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
