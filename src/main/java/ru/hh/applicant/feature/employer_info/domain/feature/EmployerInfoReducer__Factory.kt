/*
 * Creates EmployerInfoReducer for Toothpick with no dependencies, so the scope is not consulted,
 * and the false flags keep the reducer from being cached in a scope.
 */
package ru.hh.applicant.feature.employer_info.domain.feature

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class EmployerInfoReducer__Factory : Factory<EmployerInfoReducer> {
  override fun createInstance(scope: Scope): EmployerInfoReducer {
    return EmployerInfoReducer()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
