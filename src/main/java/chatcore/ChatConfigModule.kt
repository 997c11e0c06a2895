package chatcore

import chatconfig.ChatConfig
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The chat's settings come from the remote settings, read on each injection.
 */
class ChatConfigModule : Module() {
    init {
        bind<ChatConfig>().toProvider<ChatConfigProvider>()
    }
}
