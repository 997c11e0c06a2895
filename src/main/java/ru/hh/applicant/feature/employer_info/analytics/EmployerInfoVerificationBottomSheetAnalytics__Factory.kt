/*
 * Supplies EmployerInfoVerificationBottomSheetAnalytics to Toothpick by resolving
 * EmployerInfoVerifiedBottomSheetParams from the scope passed to createInstance, so that binding
 * has to be present there.
 */
package ru.hh.applicant.feature.employer_info.analytics

import ru.hh.applicant.feature.employer_info.presentation.verified_bottom_sheet.model.EmployerInfoVerifiedBottomSheetParams
import toothpick.Factory
import toothpick.Scope

public class EmployerInfoVerificationBottomSheetAnalytics__Factory : Factory<EmployerInfoVerificationBottomSheetAnalytics> {
  public override fun createInstance(scope: Scope): EmployerInfoVerificationBottomSheetAnalytics = EmployerInfoVerificationBottomSheetAnalytics(getTargetScope(scope).getInstance(EmployerInfoVerifiedBottomSheetParams::class.java) as EmployerInfoVerifiedBottomSheetParams)

  /**
   * Every flag answers false and getTargetScope hands back its argument, so no scope or singleton
   * rule applies and the params come from the requesting scope itself.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope
}
