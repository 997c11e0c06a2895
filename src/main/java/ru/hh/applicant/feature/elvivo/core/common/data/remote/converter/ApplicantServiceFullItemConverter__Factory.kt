/*
 * Builds ApplicantServiceFullItemConverter for Toothpick from four converters resolved in the
 * asking scope: item, promo, package and order. No flag is set, so each call builds a new
 * converter.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantServiceFullItemConverter__Factory : Factory<ApplicantServiceFullItemConverter> {
  public override fun createInstance(scope: Scope): ApplicantServiceFullItemConverter {
    val targetScope = getTargetScope(scope)
    // The arguments are positional, so their order must match the constructor's parameters: item,
    // promo, package, then order.
    return ApplicantServiceFullItemConverter(
      targetScope.getInstance(ApplicantServiceItemConverter::class.java),
      targetScope.getInstance(ApplicantServicePromoConverter::class.java),
      targetScope.getInstance(ApplicantServicePackageConverter::class.java),
      targetScope.getInstance(ApplicantServiceOrderConverter::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
