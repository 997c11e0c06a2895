/*
 * Builds ApplicantServicePriceConverter for Toothpick through its no-argument constructor and
 * reads nothing from the scope. ApplicantServicePackageConverter__Factory asks the scope for this
 * converter, and with every flag false, each request makes a new one.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantServicePriceConverter__Factory : Factory<ApplicantServicePriceConverter> {
  override fun createInstance(scope: Scope): ApplicantServicePriceConverter {
    val targetScope = getTargetScope(scope)
    return ApplicantServicePriceConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
