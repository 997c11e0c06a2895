package ru.hh.applicant.feature.notification_settings.presentation.model

import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec

/**
 * The row of a channel with its own screen (SMS, mailings): its cell and the channel it opens.
 */
data class CellItem(
    val spec: CellSpec,
    val type: OtherNotificationItemType,
)
