/*
 * Builds DebugPanelDepsImpl with the Android Context found in the scope it is asked from. Unlike
 * the other flags, the scope and singleton flags are true, so Toothpick keeps the instance it
 * makes rather than building one per request.
 */
package ru.hh.android._mediator.debug_panel

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class DebugPanelDepsImpl__Factory : Factory<ru.hh.android._mediator.debug_panel.DebugPanelDepsImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true

  override fun createInstance(scope: Scope): ru.hh.android._mediator.debug_panel.DebugPanelDepsImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    return ru.hh.android._mediator.debug_panel.DebugPanelDepsImpl(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
