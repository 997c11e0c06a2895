/*
 * Toothpick factory that builds NotificationSettingsMainViewModel by fetching each of its six
 * constructor dependencies from the given scope and casting it to the parameter type. The target
 * scope is the scope passed in, and every annotation query returns false. Toothpick therefore
 * treats the view model as unscoped and does not cache it as a singleton or releasable instance.
 */
package ru.hh.applicant.feature.notification_settings.presentation.main

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.feature.notification_settings.analytics.NotificationSettingsAnalytics
import ru.hh.applicant.feature.notification_settings.domain.mvi.feature.NotificationSettingsFeature
import ru.hh.applicant.feature.notification_settings.presentation.converter.NotificationSettingsUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class NotificationSettingsMainViewModel__Factory :
    Factory<NotificationSettingsMainViewModel> {
  public override fun createInstance(scope: Scope): NotificationSettingsMainViewModel {
    // getTargetScope returns the scope unchanged, so every dependency is looked up in the caller's
    // scope.
    val targetScope = getTargetScope(scope)
    // Arguments are fetched in the constructor's parameter order. If a constructor parameter is
    // added or reordered, this list must change with it.
    return NotificationSettingsMainViewModel(
      targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider,
      targetScope.getInstance(StackNavContainer::class.java) as StackNavContainer,
      targetScope.getInstance(NotificationSettingsFeature::class.java) as NotificationSettingsFeature,
      targetScope.getInstance(NotificationSettingsAnalytics::class.java) as NotificationSettingsAnalytics,
      targetScope.getInstance(NotificationSettingsUiConverter::class.java) as NotificationSettingsUiConverter,
      targetScope.getInstance(NotificationSettingLinkHandler::class.java) as NotificationSettingLinkHandler,
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * This and the following flags all return false, so no scope, singleton or releasable behaviour
   * is requested for the view model.
   */
  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
