/*
 * Builds OtherNotificationsScreenViewModel for Toothpick from the given scope. It wires in the
 * schedulers, the screen's params, the notification settings feature, the screen's UI converter
 * and the analytics.
 */
package ru.hh.applicant.feature.notification_settings.presentation.main

import ru.hh.applicant.feature.notification_settings.analytics.NotificationSettingsAnalytics
import ru.hh.applicant.feature.notification_settings.domain.mvi.feature.NotificationSettingsFeature
import ru.hh.applicant.feature.notification_settings.presentation.converter.OtherNotificationsUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class OtherNotificationsScreenViewModel__Factory : Factory<OtherNotificationsScreenViewModel> {
  override fun createInstance(scope: Scope): OtherNotificationsScreenViewModel {
    val targetScope = getTargetScope(scope)
    // The arguments are passed by position, so this order mirrors the constructor's parameters.
    // The view model drives whichever feature instance the scope returns, and the converter
    // resolved here asks the scope for the same params type again.
    return OtherNotificationsScreenViewModel(
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(OtherNotificationsScreenParams::class.java),
      targetScope.getInstance(NotificationSettingsFeature::class.java),
      targetScope.getInstance(OtherNotificationsUiConverter::class.java),
      targetScope.getInstance(NotificationSettingsAnalytics::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
