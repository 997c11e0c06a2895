/*
 * Toothpick factory that builds ApplicantServiceOrderInterviewPracticeUiConverter from a
 * ResourceSource and a TordeZoSlotDateUiConverter found in the requesting scope. All its
 * annotation flags are false.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantServiceOrderInterviewPracticeUiConverter__Factory : Factory<ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderInterviewPracticeUiConverter> {
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderInterviewPracticeUiConverter {
    val param1 = getTargetScope(scope)
    // The arguments follow constructor order, resource source first and slot date converter
    // second. Each lookup is cast to the class it was requested by.
    return ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderInterviewPracticeUiConverter(param1.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java) as ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource, param1.getInstance(ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoSlotDateUiConverter::class.java) as ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoSlotDateUiConverter)
  }

  /**
   * Returns the given scope unchanged, so both dependencies come from whichever scope asked.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * A false flag here and in the four methods below marks the class as unscoped and not cached, so
   * createInstance builds a new converter on every call.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
