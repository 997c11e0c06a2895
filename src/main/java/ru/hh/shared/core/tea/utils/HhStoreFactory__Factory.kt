/*
 * Builds HhStoreFactory for Toothpick by taking TeaDeps from the scope it is given and passing it
 * to the constructor. Every scope, singleton and releasable flag reports false, so the factory
 * asks for no caching or release handling.
 */
package ru.hh.shared.core.tea.utils

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class HhStoreFactory__Factory : Factory<ru.hh.shared.core.tea.utils.HhStoreFactory> {
  
  /**
   * Returns the given scope unchanged, so TeaDeps is looked up in whatever scope made the request.
   */
  override fun getTargetScope(scope: Scope): Scope {
    var targetScope = scope
    return targetScope
  }
  
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  
  override fun createInstance(scope: Scope): ru.hh.shared.core.tea.utils.HhStoreFactory {
    val targetScope = getTargetScope(scope)
    var param1 = targetScope.getInstance(di.TeaDeps::class.java) as di.TeaDeps
    return ru.hh.shared.core.tea.utils.HhStoreFactory(param1)
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  
}
