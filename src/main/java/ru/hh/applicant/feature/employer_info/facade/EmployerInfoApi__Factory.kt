/*
 * Builds EmployerInfoApi for Toothpick, giving it the EmployerInfoRepository resolved from the
 * scope that asks.
 */
package ru.hh.applicant.feature.employer_info.facade

import ru.hh.applicant.feature.employer_info.data.EmployerInfoRepository
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class EmployerInfoApi__Factory : Factory<EmployerInfoApi> {
  override fun createInstance(scope: Scope): EmployerInfoApi {
    val targetScope = getTargetScope(scope)
    return EmployerInfoApi(targetScope.getInstance(EmployerInfoRepository::class.java))
  }

  /**
   * The facade's lookups stay in the requesting scope, since the class declares no scope
   * annotation.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
