package ru.hh.applicant.feature.notification_settings.presentation.model

import ru.hh.shared.core.ui.alrorix.component.switch_toggle.SwitchSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * One subscription's row in the notification settings: its switch, title and subtitle.
 */
data class NotificationItem(
    val id: String,
    val switchSpec: SwitchSpec,
    val title: TextRes,
    val subtitle: TextRes,
)
