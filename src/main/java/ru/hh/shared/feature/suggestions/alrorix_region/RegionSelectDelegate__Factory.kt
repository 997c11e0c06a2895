/*
 * Builds RegionSelectDelegate for Toothpick by pulling its three dependencies from the scope it is
 * given, in constructor order. It reports no scope, singleton or releasable annotation, and
 * createInstance constructs a new delegate on every call.
 */
package ru.hh.shared.feature.suggestions.alrorix_region

import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectResultPublisher
import toothpick.Factory
import toothpick.Scope

class RegionSelectDelegate__Factory : Factory<RegionSelectDelegate> {
  /**
   * The scope is returned unchanged, so dependencies resolve from the caller's own scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): RegionSelectDelegate {
    getTargetScope(scope).let {
      // The lookups follow the constructor's parameter order: interactor, then publisher, then
      // params.
      val param1 = it.getInstance(AreaInteractor::class.java)
      val param2 = it.getInstance(RegionSelectResultPublisher::class.java)
      val param3 = it.getInstance(SelectParams::class.java)
      return RegionSelectDelegate(param1, param2, param3)
    }
  }

  /**
   * All annotation flags are false, so the delegate is treated as unscoped and neither singleton
   * nor releasable.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
