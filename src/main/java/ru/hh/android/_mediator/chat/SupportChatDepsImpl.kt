/*
 * Routes support-chat opening requests either through the app's root navigation or through the
 * home screen's router. SupportChatDepsImpl implements ChatRouter itself and forwards every
 * ChatScreenApi member to the injected chatDeps through Kotlin delegation.
 */
package ru.hh.android._mediator.chat

import chatnav.ChatScreen
import chat.screen.api.ChatScreenApi
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.shared.core.chat.domain.chat.ChatParams
import app.chat.router.ChatRouter

import toothpick.InjectConstructor

@InjectConstructor
class SupportChatDepsImpl(
    private val chatDeps: ChatScreenApi,
    private val rootNavigationDispatcher: RootNavigationDispatcher
) : ChatRouter, ChatScreenApi by chatDeps {

    /**
     * Builds a new HomeFacade on each call and asks its api for the smart router, so the router is
     * looked up at navigation time instead of being stored.
     */
    private fun homeRouter(): HomeSmartRouter = HomeFacade().api.getSmartRouter()

    override fun openChat(
        params: ChatParams,
        openInRoot: Boolean
    ) {
        // Either on top of the root navigation or inside the home screen's router
        if (openInRoot) {
            rootNavigationDispatcher.navigate(
                RootNavigation.Destination.OpenChat(
                    params = params
                )
            )
        } else {
            homeRouter().navigateTo(
                ChatScreen.ChatByParams(
                    chatParams = params
                )
            )
        }
    }

}
