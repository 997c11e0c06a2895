/*
 * Lets Toothpick build BeldeLiaPaymentCheckUiConverter. createInstance calls its no-argument
 * constructor, and every flag method returns false, so the converter is neither a singleton nor
 * releasable and has no scope annotation.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.converter

import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
internal class BeldeLiaPaymentCheckUiConverter__Factory : Factory<ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.converter.BeldeLiaPaymentCheckUiConverter> {

  override fun createInstance(scope: Scope): ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.converter.BeldeLiaPaymentCheckUiConverter {
    // The converter has no constructor dependencies, so the scope is never read here.
    val target = ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.converter.BeldeLiaPaymentCheckUiConverter()
    return target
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

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * Returns the requesting scope unchanged, so the instance belongs to whichever scope asked for
   * it.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
