package ru.hh.applicant.feature.notification_settings.presentation.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationItemType

/**
 * The channel that the other notifications screen opens with.
 */
@Parcelize
data class OtherNotificationsScreenParams(val type: OtherNotificationItemType) : Parcelable
