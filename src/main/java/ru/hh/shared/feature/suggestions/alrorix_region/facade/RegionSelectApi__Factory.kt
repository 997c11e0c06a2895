/*
 * Toothpick factory that builds RegionSelectApi by resolving its RegionSelectResultPublisher from
 * the scope it is given.
 */
package ru.hh.shared.feature.suggestions.alrorix_region.facade

import toothpick.Factory
import toothpick.Scope

class RegionSelectApi__Factory : Factory<RegionSelectApi> {

  override fun createInstance(scope: Scope): RegionSelectApi {
     val first = getTargetScope(scope).getInstance(RegionSelectResultPublisher::class.java)
     return RegionSelectApi(first)
  }

  /**
   * Returns the requesting scope unchanged, so the publisher is looked up wherever the API is
   * requested.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every annotation flag reports false, so Toothpick treats RegionSelectApi as unscoped and not
   * releasable.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
