/*
 * Toothpick factory that builds ApplicantServiceOrderResumeAuditUiConverter from a ResourceSource
 * and a CountryHostSource resolved in the given scope. All its annotation flags are false.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantServiceOrderResumeAuditUiConverter__Factory : Factory<ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderResumeAuditUiConverter> {
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderResumeAuditUiConverter {
    val param1 = getTargetScope(scope)
    // The arguments go in constructor order, resource source before country host source. Each
    // lookup is cast to its requested class.
    return ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderResumeAuditUiConverter(param1.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java) as ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource, param1.getInstance(ru.hh.shared.core.data_source.region.CountryHostSource::class.java) as ru.hh.shared.core.data_source.region.CountryHostSource)
  }

  /**
   * The incoming scope is used as is, so the lookups above run in the requesting scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * This flag and the four below are all false, so Toothpick keeps no instance and each
   * createInstance call returns a new converter.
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
