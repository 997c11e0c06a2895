/*
 * Creates ApplicantScreenOrderScreenProvider instances for Toothpick. It gets the order params,
 * the navigation dependency and the feature from the scope, then passes them to the constructor.
 * All annotation checks return false, so the provider is not cached, and each request builds a new
 * one with the bindings the scope holds at that time.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.navigation

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderNavigation
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class ApplicantServiceOrderScreenProvider__Factory : Factory<ApplicantServiceOrderScreenProvider> {
  override fun createInstance(scope: Scope): ApplicantServiceOrderScreenProvider {
    // All three dependencies come from the scope returned by getTargetScope. That scope must
    // already have bindings for these types, and each result is cast to the type that was asked
    // for.
    val params = getTargetScope(scope).getInstance(ApplicantServiceOrderParams::class.java) as ApplicantServiceOrderParams
    val deps = getTargetScope(scope).getInstance(ApplicantServiceOrderNavigation::class.java) as ApplicantServiceOrderNavigation
    val feature = getTargetScope(scope).getInstance(ApplicantServiceOrderFeature::class.java) as ApplicantServiceOrderFeature
    val target = ApplicantServiceOrderScreenProvider(params, deps, feature)
    return target
  }
  /**
   * The caller's own scope is used to look up dependencies and to place the provider.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
