/*
 * Looks up a channel's setting and its subscriptions in a Loaded state, matching each setting id
 * against the string that NotificationSettingId carries.
 */
package ru.hh.applicant.feature.notification_settings.domain.utils

import app.notificationsettings.NotificationSetting
import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingId
import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingSubscription
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsState

/**
 * The first setting with a matching id wins; if none matches, the result is null.
 */
fun NotificationSettingsState.Loaded.settingFor(id: NotificationSettingId): NotificationSetting? =
    settings.firstOrNull { it.settingId == id.id }

/**
 * An absent setting gives an empty list, so callers need no null check.
 */
fun NotificationSettingsState.Loaded.subscriptionsFor(id: NotificationSettingId): List<NotificationSettingSubscription> =
    settingFor(id)?.subscriptions.orEmpty()
