/*
 * Toothpick factory for the notification icon provider, which needs no dependencies and returns a
 * fixed drawable id.
 */
package ru.hh.shared.core.push.notification_ui

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class NotificationIconProviderImpl__Factory : Factory<ru.hh.shared.core.push.notification_ui.NotificationIconProviderImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * No flag is set, so each lookup makes a new instance, and every instance returns the same icon.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.core.push.notification_ui.NotificationIconProviderImpl {
    return ru.hh.shared.core.push.notification_ui.NotificationIconProviderImpl()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
