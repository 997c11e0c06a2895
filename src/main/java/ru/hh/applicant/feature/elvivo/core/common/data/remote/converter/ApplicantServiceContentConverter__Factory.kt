/*
 * Builds ApplicantServiceContentConverter for Toothpick from its no-argument constructor and reads
 * nothing from the scope. ApplicantServicePackageConverter__Factory asks the scope for this
 * converter, and this factory makes a new one for each such request.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantServiceContentConverter__Factory : Factory<ApplicantServiceContentConverter> {
  public override fun createInstance(scope: Scope): ApplicantServiceContentConverter {
    return ApplicantServiceContentConverter()
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
