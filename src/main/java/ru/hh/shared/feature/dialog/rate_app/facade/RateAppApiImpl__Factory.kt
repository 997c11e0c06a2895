/*
 * Builds the rate-app API for a Toothpick scope from the RateAppDeps bound in that scope or a
 * parent.
 */
package ru.hh.shared.feature.dialog.rate_app.facade

import toothpick.Factory
import toothpick.Scope

class RateAppApiImpl__Factory : Factory<RateAppApiImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Each call makes a new instance; every annotation check here reports false.
   */
  override fun createInstance(scope: Scope): RateAppApiImpl {
    return RateAppApiImpl(
      scope.getInstance(ru.hh.shared.feature.dialog.rate_app.facade.RateAppDeps::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
