/*
 * Toothpick module for the chat loader screen: it exposes the given params as a ready instance and
 * keeps one view model per scope.
 */
package chat.loader.di

import ru.hh.chat_loader.presentation.ChatLoaderViewModel
import ru.hh.chat_loader.presentation.model.ChatLoaderParams
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ChatLoaderModule(params: ChatLoaderParams) : Module() {
    init {
        bind<ChatLoaderParams>().toInstance(params)
        bind<ChatLoaderViewModel>().singleton()
    }
}
