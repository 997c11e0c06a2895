package ru.hh.shared.feature.chat.screen_bot.facade

import androidx.fragment.app.Fragment
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.feature.chat.screen_bot.presentation.ChatBotFragment
import toothpick.InjectConstructor

@InjectConstructor
class ChatBotApi {
    /**
     * The bot chat of [params], over its own view model ([ru.hh.shared.feature.chat.screen_bot.presentation.ChatBotViewModel]).
     */
    fun createChat(params: ChatParams): Fragment = ChatBotFragment.createFragment(params)
}
