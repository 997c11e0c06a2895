/*
 * Builds EmployersListApi for Toothpick from the EmployersListNetworkApi in the given scope.
 */
package ru.hh.applicant.feature.employers_list.facade

import toothpick.Factory
import toothpick.Scope

class EmployersListApi__Factory : Factory<EmployersListApi> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): EmployersListApi {
    // Reads from scope directly; getTargetScope returns that same scope, so both paths agree. The
    // scope must provide EmployersListNetworkApi for this to succeed.
    return EmployersListApi(
      scope.getInstance(ru.hh.applicant.feature.employers_list.data.EmployersListNetworkApi::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
