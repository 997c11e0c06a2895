/*
 * Declares the notification settings feature's entry point. It takes a UrlHandler as its
 * dependencies, exposes the facade NotificationSettingsApi, and names its Toothpick scope
 * NotificationSettingsScope.
 */
package ru.hh.applicant.feature.notification_settings.facade

import app.notificationsettings.di.NotificationSettingsDepsModule
import app.notificationsettings.di.NotificationSettingsModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module
import tortelio.UrlHandler

/**
 * The modules provider receives the deps. It returns the dependency module built from them,
 * followed by the feature's own module.
 */
class NotificationSettingsFacade : FeatureFacade<UrlHandler, NotificationSettingsApi>(
    dependenciesClass = UrlHandler::class.java,
    apiClass = NotificationSettingsApi::class.java,
    scopeName = "NotificationSettingsScope",
    modulesProvider = { deps -> arrayOf<Module>(NotificationSettingsDepsModule(deps), NotificationSettingsModule()) },
)
