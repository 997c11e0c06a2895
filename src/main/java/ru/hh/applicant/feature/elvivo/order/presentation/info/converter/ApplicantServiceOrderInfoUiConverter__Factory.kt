/*
 * Toothpick factory that builds an ApplicantServiceOrderInfoUiConverter by pulling its four
 * per-service converters out of the scope it is given. createInstance resolves every dependency
 * through getTargetScope, which hands back the caller's scope unchanged, and the annotation flags
 * all answer false.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantServiceOrderInfoUiConverter__Factory : Factory<ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderInfoUiConverter> {
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderInfoUiConverter {
    val param1 = getTargetScope(scope)
    // The four lookups are passed positionally, so their order must match the constructor's
    // parameter order: complete, career consult, interview practice, resume audit. Each
    // getInstance result is cast to the requested class.
    return ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderInfoUiConverter(param1.getInstance(ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderCompleteDraviBexConverter::class.java) as ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderCompleteDraviBexConverter, param1.getInstance(ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderCareerConsultUiConverter::class.java) as ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderCareerConsultUiConverter, param1.getInstance(ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderInterviewPracticeUiConverter::class.java) as ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderInterviewPracticeUiConverter, param1.getInstance(ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderResumeAuditUiConverter::class.java) as ru.hh.applicant.feature.elvivo.order.presentation.info.converter.ApplicantServiceOrderResumeAuditUiConverter)
  }

  /**
   * Dependencies resolve in the scope that asked for the converter, not in a parent or annotated
   * scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All five flags are false, so Toothpick treats the converter as unscoped and not singleton or
   * releasable, and createInstance constructs a new converter on each call.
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
