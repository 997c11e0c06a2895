/*
 * Builds BottomSheetApi for Toothpick: createInstance resolves the ResultRouter from the scope it
 * is given and passes it to the constructor.
 */
package ru.hh.shared.core.ui.bottomsheet.facade

import androidx.compose.runtime.internal.StabilityInferred
import outer.ResultRouter
import toothpick.Factory
import toothpick.Scope

@Suppress("unused")
@StabilityInferred(parameters = 1)
class BottomSheetApi__Factory : Factory<BottomSheetApi> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): BottomSheetApi {
    // getTargetScope returns the incoming scope unchanged, so ResultRouter is looked up from that
    // scope.
    val targetScope = getTargetScope(scope)
    return BottomSheetApi(
      deps = targetScope.getInstance(ResultRouter::class.java)
    )
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * All five annotation flags return false, so Toothpick treats BottomSheetApi as unscoped and not
   * a singleton, and each lookup through this factory builds a new instance.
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
}
