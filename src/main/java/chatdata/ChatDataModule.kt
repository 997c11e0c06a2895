/*
 * Binds the chat repository to its implementation as one instance, shared by every injection in
 * the scope.
 */
package chatdata

import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.chat.data.ChatRepositoryImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The chat's data layer.
 */
class ChatDataModule : Module() {
    init {
        bind<ChatRepository>().toClass<ChatRepositoryImpl>().singleton()
    }
}
