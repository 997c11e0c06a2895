/*
 * Builds an AutoResponseBootstrapper for Toothpick by fetching AutoResponseDeps and
 * SchedulersProvider from the given scope, in constructor order. All annotation flags are false,
 * so the factory declares no singleton, scope or releasable behaviour.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.mvi

import autoresponse.AutoResponseDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class AutoResponseBootstrapper__Factory : Factory<AutoResponseBootstrapper> {
  override fun createInstance(scope: Scope): AutoResponseBootstrapper {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AutoResponseDeps::class.java) as AutoResponseDeps
    val param2 = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    return AutoResponseBootstrapper(param1, param2)
  }

  /**
   * Returning the incoming scope means the dependencies are resolved exactly where the request was
   * made.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
