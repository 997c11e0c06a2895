package ru.hh.shared.feature.chat.core.ui.converter

import cells.base.BaseCell
import chat.ui.ChatEnableNotifications
import chatstrings.ChatStringRes
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCells
import toothpick.InjectConstructor

/**
 * Puts the offer to turn notifications on under the chat's messages while they are off, the offer
 * is to be shown and the user may write to the chat.
 */
@InjectConstructor
class ChatUiEnableNotificationsConverter(
    private val resources: ResourceSource,
) {
    internal fun addEnableNotifications(
        list: List<BaseCell>,
        notifications: ChatEnableNotifications,
        onClick: () -> Unit,
    ): List<BaseCell> = if (
        !notifications.isNotificationsEnabled && notifications.isEnableNotificationsShown && !notifications.hasWriteBlockReason
    ) {
        list + ChatMessageCells.Notice(resources.getString(ChatStringRes.enableNotificationsBanner), onClick)
    } else {
        list
    }
}
