/*
 * Builds EmployerInfoRepository for Toothpick from the scope that asks, handing it the EmployerApi
 * and the FullEmployerConverter that turns the server's employer into the domain one.
 */
package ru.hh.applicant.feature.employer_info.data

import ru.hh.shared.core.network.model.employer.mappers.FullEmployerConverter
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class EmployerInfoRepository__Factory : Factory<EmployerInfoRepository> {
  override fun createInstance(scope: Scope): EmployerInfoRepository {
    val targetScope = getTargetScope(scope)
    return EmployerInfoRepository(
      targetScope.getInstance(EmployerApi::class.java),
      targetScope.getInstance(FullEmployerConverter::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags false: the repository carries no scope or singleton annotation, so no scope caches
   * it.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
