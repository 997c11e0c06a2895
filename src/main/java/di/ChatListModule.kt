package di

import ru.hh.shared.core.chat.chat_list.domain.feature.aggregator.ChatListAggregator
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The chat list screen's scope: one chat list for the screen, which its view model owns.
 */
class ChatListModule : Module() {
    init {
        bind<ChatListAggregator>().singleton()
    }
}
