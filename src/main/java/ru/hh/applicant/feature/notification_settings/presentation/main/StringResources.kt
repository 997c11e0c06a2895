/*
 * Gathers the string resource ids that the notification settings UI uses into one object. Each id
 * is an Int from R.string, marked with @StringRes so lint can check where it is passed.
 */
package ru.hh.applicant.feature.notification_settings.presentation.main

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The texts of the notification settings screens.
 */
internal object StringResources {
    @StringRes val title: Int = R.string.notification_settings_title
    @StringRes val SMS: Int = R.string.notification_settings_sms
    @StringRes val MAILINGS: Int = R.string.notification_settings_mailings
    @StringRes val smsTitle: Int = R.string.notification_settings_sms_title
    @StringRes val mailingsTitle: Int = R.string.notification_settings_mailings_title
    /**
     * pushNotificationsTitle and otherNotificationsTitle head the list's two sections.
     * pushDisabled is the tappable notice shown above the push rows.
     */
    @StringRes val pushNotificationsTitle: Int = R.string.notification_settings_push_title
    @StringRes val otherNotificationsTitle: Int = R.string.notification_settings_other_title
    @StringRes val pushDisabled: Int = R.string.notification_settings_push_disabled
}
