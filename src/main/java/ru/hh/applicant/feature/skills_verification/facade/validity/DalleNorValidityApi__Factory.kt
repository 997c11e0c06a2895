/*
 * Builds DalleNorValidityApi for toothpick by taking the DalleNorAggregator from the scope it is
 * given; the scope is returned unchanged and every annotation query answers false.
 */
package ru.hh.applicant.feature.skills_verification.facade.validity

import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorAggregator
import toothpick.Factory
import toothpick.Scope

class DalleNorValidityApi__Factory : Factory<DalleNorValidityApi> {
  /**
   * Creates a new API object per call; it reads the aggregator's state only when asked.
   */
  override fun createInstance(scope: Scope): DalleNorValidityApi {
    val targetScope = getTargetScope(scope)
    return DalleNorValidityApi(targetScope.getInstance(DalleNorAggregator::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
