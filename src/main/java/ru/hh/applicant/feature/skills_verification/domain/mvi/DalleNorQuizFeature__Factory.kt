/*
 * Builds DalleNorQuizFeature for toothpick by resolving DalleNorDeps from the scope it is given;
 * every annotation query answers false, so getTargetScope hands that same scope back.
 */
package ru.hh.applicant.feature.skills_verification.domain.mvi

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class DalleNorQuizFeature__Factory : Factory<ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorQuizFeature> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Makes a new feature per call, starting from an empty State with no active quiz and no result,
   * since the state lives in the instance.
   */
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorQuizFeature {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.skills_verification.facade.DalleNorDeps::class.java) as ru.hh.applicant.feature.skills_verification.facade.DalleNorDeps
    return ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorQuizFeature(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
