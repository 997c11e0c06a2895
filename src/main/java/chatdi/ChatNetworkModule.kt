package chatdi

import ru.hh.shared.core.chat.network.api.ChatNetworkApi
import ru.hh.shared.core.chat.network.api.ChatNetworkApiProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The chat's server API, built once per scope.
 */
class ChatNetworkModule : Module() {
    init {
        bind<ChatNetworkApi>().toProvider<ChatNetworkApiProvider>().providesSingleton()
    }
}
