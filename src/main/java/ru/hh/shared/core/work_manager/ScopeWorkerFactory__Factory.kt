/*
 * Lets Toothpick create ScopeWorkerFactory. No annotation check here is true, so the single
 * instance comes from WorkManagerModule's singleton binding, not from this factory.
 */
package ru.hh.shared.core.work_manager

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ScopeWorkerFactory__Factory : Factory<ru.hh.shared.core.work_manager.ScopeWorkerFactory> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.core.work_manager.ScopeWorkerFactory {
    val targetScope = getTargetScope(scope)
    // The worker factory gets the Scope resolved from its own target scope; later it injects every
    // worker it creates from that scope.
    val param1 = targetScope.getInstance(toothpick.Scope::class.java) as toothpick.Scope
    return ru.hh.shared.core.work_manager.ScopeWorkerFactory(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
