/*
 * Builds the module-internal ApplicantServiceItemListConverter for Toothpick with the
 * ApplicantServiceItemConverter from the asking scope. Its convert first treats a null list as
 * empty, then applies that converter to each item. No flag is set, so each call builds a new one.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import toothpick.Factory
import toothpick.Scope

internal class ApplicantServiceItemListConverter__Factory : Factory<ApplicantServiceItemListConverter> {
  override fun createInstance(scope: Scope): ApplicantServiceItemListConverter {
    val targetScope = getTargetScope(scope)
    return ApplicantServiceItemListConverter(targetScope.getInstance(ApplicantServiceItemConverter::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
