/*
 * Creates the RuStore push token source for Toothpick. The source takes no arguments, so creating
 * one needs nothing from the scope.
 */
package ru.hh.shared.core.platform_services.rustore.push

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class RuStorePushTokenSource__Factory : Factory<ru.hh.shared.core.platform_services.rustore.push.RuStorePushTokenSource> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Called on every request, because no singleton or scope flag is set, so instances are never
   * reused.
   */
  override fun createInstance(scope: Scope): ru.hh.shared.core.platform_services.rustore.push.RuStorePushTokenSource {
    return ru.hh.shared.core.platform_services.rustore.push.RuStorePushTokenSource()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
