/*
 * Builds the long-press menu entries for chat message cells and maps a message's status to a fixed
 * name. Each builder checks the cell's fields and adds only the actions that apply. It returns
 * ActionItem values with a MessageMenuAction, an icon and a localized label, ready for an action
 * dialog.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import app.chat.res.ChatStrings
import app.res.ResourceIds
import chatlisteners.MessageStatus
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCell.ErrorMessageCell
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCell.My
import ru.hh.shared.feature.chat.core.ui.menu.MessageMenuAction

/**
 * Entries always come in the order Resend, Edit, Copy, Delete. For example, an unsent failed
 * message with text "hi" that is not editable yields Resend, Copy, Delete. A sent, non-editable
 * message with blank text yields an empty list.
 */
fun My.buildMessageActions(resourceSource: ResourceSource): List<ActionItem> {
    val isError = status is MessageStatus.ErrorStatus
    // A failed message without a server id can be deleted
    val canDelete = isError && messageId == 0L
    return buildList {
        if (isError) {
            add(ActionItem(MessageMenuAction.Resend, ResourceIds.ic_chat_resend, resourceSource.getString(ChatStrings.chat_message_menu_resend)))
        }
        if (isEditable) {
            add(ActionItem(MessageMenuAction.Edit, ResourceIds.ic_chat_edit, resourceSource.getString(ChatStrings.chat_message_menu_edit)))
        }
        // Text made only of whitespace counts as blank, so it offers no Copy entry.
        if (text.isNotBlank()) {
            add(ActionItem(MessageMenuAction.Copy, ResourceIds.ic_chat_copy, resourceSource.getString(ChatStrings.chat_message_menu_copy)))
        }
        if (canDelete) {
            add(ActionItem(MessageMenuAction.Delete, ResourceIds.ic_chat_delete, resourceSource.getString(ChatStrings.chat_message_menu_delete)))
        }
    }
}

/**
 * Returns either a single Copy entry or nothing, depending on whether the error text is blank.
 */
fun ErrorMessageCell.buildCopyActions(resourceSource: ResourceSource): List<ActionItem> =
    buildList {
        if (errorText.isNotBlank()) {
            add(ActionItem(MessageMenuAction.Copy, ResourceIds.ic_chat_copy, resourceSource.getString(ChatStrings.chat_message_menu_copy)))
        }
    }

/**
 * The when has no else branch, so any new MessageStatus subtype must get a name here before the
 * code compiles.
 */
fun MessageStatus.messageStatusName(): String =
    when (this) {
        is MessageStatus.SendingStatus -> "sending"
        is MessageStatus.ErrorStatus -> "sending_error"
        is MessageStatus.SentStatus -> "sent"
    }
