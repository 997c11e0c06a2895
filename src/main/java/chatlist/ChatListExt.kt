package chatlist

import ru.hh.shared.core.chat.domain.chat.Chat

/** True when some chat of the list has an unread message. */
fun List<Chat>.hasUnreadChats(): Boolean = any { it.unreadMessagesCount > 0 }
