package ru.hh.shared.feature.chat.support_screen.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.chat.chat_screen.presentation.ApplicantChatFragment
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.chat.ChatType
import toothpick.InjectConstructor

@InjectConstructor
class SupportChatApi {

    /**
     * The support chat opens in the app's chat screen, which shows a chat of any type by its params.
     */
    fun createChat(params: ChatParams): Fragment = ApplicantChatFragment.createFragment(params)

    /**
     * The support chat found by its alias, "support" (the alias the chat deep links name it by).
     */
    fun createSupportChat(
        hhtmFrom: BaseHhtmContext,
        firstMessage: String?,
        openInRootAfterLoad: Boolean,
    ): Fragment = createChat(ChatParams(SUPPORT_CHAT_ALIAS, null, hhtmFrom, ChatType.SUPPORT))

    private companion object {
        const val SUPPORT_CHAT_ALIAS = "support"
    }
}
