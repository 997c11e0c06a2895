package ru.hh.shared.feature.chat.support_screen.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.chat.chat_screen.presentation.ApplicantChatFragment
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.feature.chat.support_screen.support_loader.SupportLoaderFragment
import ru.hh.shared.feature.chat.support_screen.support_loader.model.SupportLoaderParams
import toothpick.InjectConstructor

@InjectConstructor
class SupportChatApi {

    /**
     * The support chat opens in the app's chat screen, which shows a chat of any type by its params.
     */
    fun createChat(params: ChatParams): Fragment = ApplicantChatFragment.createFragment(params)

    /**
     * The screen that finds the user's support chat and opens it.
     */
    fun createSupportChat(
        hhtmFrom: BaseHhtmContext,
        firstMessage: String?,
        openInRootAfterLoad: Boolean,
    ): Fragment = SupportLoaderFragment.newInstance(SupportLoaderParams(hhtmFrom, firstMessage, openInRootAfterLoad))
}
