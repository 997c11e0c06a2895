package chat

import ru.hh.shared.core.chat.chat_screen.notifier.QuitFromChatNotifier
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app-wide chat bindings: one quit notifier, so the chat screens that tell of a quit and the
 * app's parts that observe it share it.
 */
class ChatModule : Module() {
    init {
        bind<QuitFromChatNotifier>().singleton()
    }
}
