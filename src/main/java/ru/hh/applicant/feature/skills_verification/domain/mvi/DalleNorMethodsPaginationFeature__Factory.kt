/*
 * Builds DalleNorMethodsPaginationFeature for toothpick from two instances taken out of the scope
 * it is given: a DalleNorRepository and a SchedulersProvider, passed in the constructor's order.
 * Every annotation query answers false, so the feature is bound to no scope of its own.
 */
package ru.hh.applicant.feature.skills_verification.domain.mvi

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class DalleNorMethodsPaginationFeature__Factory : Factory<ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorMethodsPaginationFeature> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Each call makes a new feature, so each one starts its own pagination state; both dependencies
   * must already be resolvable in the scope.
   */
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorMethodsPaginationFeature {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository::class.java) as ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository
    val param2 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java) as ru.hh.shared.core.rx.SchedulersProvider
    return ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorMethodsPaginationFeature(param1, param2)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
