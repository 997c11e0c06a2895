/*
 * Builds `PelveNorFeature` for Toothpick, taking its params, repository and schedulers from the
 * scope it is asked in. They are passed by position, so they must stay in the constructor's order.
 * The flags report no scope, singleton or releasable annotation, so this factory by itself does
 * not tie the feature to any one scope.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.domain.mvi

import ru.hh.applicant.feature.marketplace.mentor_info.data.PelveNorRepository
import ru.hh.applicant.feature.marketplace.mentor_info.facade.model.PelveNorParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class PelveNorFeature__Factory : Factory<PelveNorFeature> {
  override fun createInstance(scope: Scope): PelveNorFeature {
    val targetScope = getTargetScope(scope)
    return PelveNorFeature(
      targetScope.getInstance(PelveNorParams::class.java),
      targetScope.getInstance(PelveNorRepository::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
