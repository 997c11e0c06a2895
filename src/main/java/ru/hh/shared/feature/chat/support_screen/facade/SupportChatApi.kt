package ru.hh.shared.feature.chat.support_screen.facade

import androidx.fragment.app.Fragment
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.chat.chat_screen.presentation.ApplicantChatFragment
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.feature.chat.support_screen.support_loader.SupportLoaderFragment
import ru.hh.shared.feature.chat.support_screen.support_loader.model.SupportLoaderParams
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.InjectConstructor

@InjectConstructor
class SupportChatApi(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) {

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

    /**
     * Opens the support chat over the app's screens after a sign-in: the screen that finds the
     * user's support chat, which opens it in the root once found.
     */
    fun open() {
        rootNavigationDispatcher.openScreen(object : Screen {
            override fun createFragment(): Fragment = createSupportChat(HhtmContext.AUTHORIZATION, null, openInRootAfterLoad = true)
        })
    }
}
