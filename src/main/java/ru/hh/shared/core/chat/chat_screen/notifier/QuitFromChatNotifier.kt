/*
 * Declares an injectable notifier that carries QuitChatEvent values.
 */
package ru.hh.shared.core.chat.chat_screen.notifier

import javax.inject.Inject
import notifier.EventNotifier
import ru.hh.shared.core.chat.domain.QuitChatEvent

class QuitFromChatNotifier @Inject constructor() : EventNotifier<QuitChatEvent>()
