package ru.hh.shared.core.chat.chat_list.presentation.converter

import ru.hh.shared.core.chat.alrorix.chat_cell.ChatCellSpec
import ru.hh.shared.core.chat.alrorix.chat_cell.internal.ChatCellAvatarSpec
import ru.hh.shared.core.chat.domain.chat.Chat
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * A chat as a cell of the chat list: its title, subtitle, last message and time, and the count of unread messages as
 * the badge (none when all are read).
 */
@InjectConstructor
class ChatCellConverter {

    fun convert(chat: Chat, showDivider: Boolean): ChatCellSpec = ChatCellSpec(
        id = chat.id,
        label = TextResFactory.fromString(chat.displayTitle),
        company = TextResFactory.fromString(chat.displaySubtitle),
        textPreview = ChatCellSpec.TextPreview(
            TextResFactory.fromString(chat.lastMessage.data.text),
            ChatCellSpec.TextPreview.Style.Default,
        ),
        date = chat.lastMessage.data.date.time,
        badge = chat.unreadMessagesCount.takeIf { it > 0 },
        avatar = ChatCellAvatarSpec(AvatarMode.Circle.Placeholder, online = false),
        readIcon = null,
        showVerifiedIcon = false,
        showMutedIcon = false,
        showDivider = showDivider,
    )
}
