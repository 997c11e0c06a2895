/*
 * Builds BrandingSourceApi for Toothpick by resolving its one dependency from the scope it is
 * given. The scope comes back unchanged from getTargetScope, and every annotation flag reports
 * false.
 */
package ru.hh.applicant.feature.branding_source.facade

import dao.BrandedEmployersDao
import toothpick.Factory
import toothpick.Scope

class BrandingSourceApi__Factory : Factory<BrandingSourceApi> {
  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  /**
   * Each call builds a new BrandingSourceApi, and the DAO comes from the same scope.
   */
  override fun createInstance(scope: Scope): BrandingSourceApi {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(BrandedEmployersDao::class.java)
    return BrandingSourceApi(param1)
  }
}
