/*
 * Toothpick factory for the notification banner plugin, given the Context from the scope. Since no
 * flag is set, each view model that injects it gets a plugin, and so an event subject, of its own.
 */
package ru.hh.shared.core.push.notification_ui.presentation

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class NotificationBannerViewModelPlugin__Factory : Factory<NotificationBannerViewModelPlugin> {
  override fun createInstance(scope: Scope): NotificationBannerViewModelPlugin {
    val targetScope = getTargetScope(scope)
    return NotificationBannerViewModelPlugin(targetScope.getInstance(Context::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
