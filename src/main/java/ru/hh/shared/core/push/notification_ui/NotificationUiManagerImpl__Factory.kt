/*
 * Builds the notification manager wrapper from the Context bound in the given scope.
 */
package ru.hh.shared.core.push.notification_ui

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class NotificationUiManagerImpl__Factory : Factory<ru.hh.shared.core.push.notification_ui.NotificationUiManagerImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * The wrapper is unscoped and not a singleton, so each injection gets a new manager.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.core.push.notification_ui.NotificationUiManagerImpl {
    val targetScope = getTargetScope(scope)
    // The manager holds this Context for its lifetime and reaches the system services through it
    // on each call.
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    return ru.hh.shared.core.push.notification_ui.NotificationUiManagerImpl(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
