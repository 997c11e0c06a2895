package chatcore

import ru.hh.shared.core.chat.chat_screen.push.ChatPushRepository
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The chat's pushes: one repository per scope, so the chats whose pushes are held back stay known
 * to every caller.
 */
class ThemeSwitcherFacade2 : Module() {
    init {
        bind<ChatPushRepository>().singleton()
    }
}
