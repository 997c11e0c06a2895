/*
 * Toothpick's factory for ResourceSourceImpl. It builds the instance with the Context found in the
 * scope it was asked in, because getTargetScope returns that scope unchanged.
 */
package ru.hh.shared.core.ui.design_system_theme.xml.resources

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class ResourceSourceImpl__Factory : Factory<ResourceSourceImpl> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ResourceSourceImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return ResourceSourceImpl(param1)
  }

  /**
   * All five annotation flags return false, so the instance is tied to no scope and not kept as a
   * singleton.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
