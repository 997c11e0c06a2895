/*
 * Tells Toothpick how to build NotificationSettingsMainScreenShownAnalytics, which takes nothing
 * from the scope. The target scope is the requesting one, and every flag is false, so the class
 * asks for no scope, singleton or releasable handling.
 */
package ru.hh.applicant.feature.notification_settings.analytics

import toothpick.Factory
import toothpick.Scope

internal class NotificationSettingsMainScreenShownAnalytics__Factory : Factory<NotificationSettingsMainScreenShownAnalytics> {
  override fun createInstance(scope: Scope): NotificationSettingsMainScreenShownAnalytics {
    val targetScope = getTargetScope(scope)
    return NotificationSettingsMainScreenShownAnalytics()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
