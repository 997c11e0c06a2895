package ru.hh.shared.feature.chat.screen_bot.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.chat.chat_screen.presentation.ApplicantChatFragment
import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.InjectConstructor

@InjectConstructor
class ChatBotApi {
    /**
     * The bot chat opens in the app's chat screen, which shows a chat of any type by its params.
     */
    fun createChat(params: ChatParams): Fragment = ApplicantChatFragment.createFragment(params)
}
