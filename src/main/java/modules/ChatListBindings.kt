package modules

import app.chat.quit.ChatConnectionManager
import ru.hh.applicant.feature.chat.chat_list.facade.ChatListDependencies
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The chat list's scope gets the host's dependencies that its facade took from the app, which are also the list's
 * connection to the chats as they change.
 */
class ChatListBindings(dependencies: ChatListDependencies) : Module() {
    init {
        bind<ChatListDependencies>().toInstance(dependencies)
        bind<ChatConnectionManager>().toInstance(dependencies)
    }
}
