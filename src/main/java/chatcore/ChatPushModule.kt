package chatcore

import ru.hh.shared.core.chat.chat_screen.push.ChatPushRepository
import ru.hh.shared.core.chat.chat_screen.notifier.QuitFromChatNotifier
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The chat's pushes and the chats left: one repository and one notifier per scope, so the chats whose
 * pushes are held back stay known to every caller, and the chats left reach every listener.
 */
class ChatPushModule : Module() {
    init {
        bind<ChatPushRepository>().singleton()
        bind<QuitFromChatNotifier>().singleton()
    }
}
