/*
 * Builds ApplicantServicePackageConverter for Toothpick from the price and content converters in
 * the asking scope, passed in that constructor order. ApplicantServiceFullItemConverter__Factory
 * requests this converter in turn. No flag is set, so each call makes a new converter.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantServicePackageConverter__Factory : Factory<ApplicantServicePackageConverter> {
  public override fun createInstance(scope: Scope): ApplicantServicePackageConverter {
    val targetScope = getTargetScope(scope)
    return ApplicantServicePackageConverter(
      targetScope.getInstance(ApplicantServicePriceConverter::class.java),
      targetScope.getInstance(ApplicantServiceContentConverter::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
