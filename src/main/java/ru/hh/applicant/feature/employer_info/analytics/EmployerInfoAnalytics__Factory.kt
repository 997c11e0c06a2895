/*
 * Builds EmployerInfoAnalytics for Toothpick by pulling EmployerInfoScopeParams from the scope it
 * is asked from.
 */
package ru.hh.applicant.feature.employer_info.analytics

import ru.hh.applicant.feature.employer_info.facade.model.EmployerInfoScopeParams
import toothpick.Factory
import toothpick.Scope

public class EmployerInfoAnalytics__Factory : Factory<EmployerInfoAnalytics> {
  public override fun createInstance(scope: Scope): EmployerInfoAnalytics = EmployerInfoAnalytics(getTargetScope(scope).getInstance(EmployerInfoScopeParams::class.java) as EmployerInfoScopeParams)

  /**
   * All five flags are false, so the binding carries no scope, singleton or releasable marking,
   * and getTargetScope returns the caller's scope unchanged.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope
}
