/*
 * Builds ApplicantAuthApiImpl for Toothpick in the scope it is asked in, passing it the
 * ScreenFactory that this scope supplies.
 */
package ru.hh.applicant.feature.auth.screen.facade

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ApplicantAuthApiImpl__Factory : Factory<ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthApiImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * No scope or singleton flag is set, so each lookup that no binding serves gets a new instance,
   * with a ScreenFactory resolved from the same scope.
   */
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthApiImpl {
    val targetScope = getTargetScope(scope)
    return ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthApiImpl(
      targetScope.getInstance(ru.hh.applicant.feature.auth.screen.routing.ScreenFactory::class.java)
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
