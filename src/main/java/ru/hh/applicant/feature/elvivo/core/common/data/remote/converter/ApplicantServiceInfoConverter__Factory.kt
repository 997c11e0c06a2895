/*
 * Builds ApplicantServiceInfoConverter for Toothpick with the ApplicantServiceInfoItemConverter
 * from the asking scope. Every flag is false, so each createInstance call builds a new converter
 * and puts nothing in the scope.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantServiceInfoConverter__Factory : Factory<ApplicantServiceInfoConverter> {
  public override fun createInstance(scope: Scope): ApplicantServiceInfoConverter {
    val targetScope = getTargetScope(scope)
    return ApplicantServiceInfoConverter(
      targetScope.getInstance(ApplicantServiceInfoItemConverter::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
