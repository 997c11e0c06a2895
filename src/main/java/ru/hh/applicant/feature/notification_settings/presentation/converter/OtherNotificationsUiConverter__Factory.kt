/*
 * Builds OtherNotificationsUiConverter for Toothpick from the scope's NotificationUiItemConverter
 * and OtherNotificationsScreenParams, which carry the channel the other notifications screen
 * opened with.
 */
package ru.hh.applicant.feature.notification_settings.presentation.converter

import ru.hh.applicant.feature.notification_settings.presentation.main.OtherNotificationsScreenParams
import toothpick.Factory
import toothpick.Scope

internal class OtherNotificationsUiConverter__Factory : Factory<OtherNotificationsUiConverter> {
  override fun createInstance(scope: Scope): OtherNotificationsUiConverter {
    val targetScope = getTargetScope(scope)
    // The arguments are resolved in constructor order, the item converter before the params. Each
    // call gives a new converter, and all the flags below are false.
    return OtherNotificationsUiConverter(
      targetScope.getInstance(NotificationUiItemConverter::class.java),
      targetScope.getInstance(OtherNotificationsScreenParams::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
