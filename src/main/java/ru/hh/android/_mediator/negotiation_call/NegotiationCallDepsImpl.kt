/*
 * Routes negotiation-call navigation requests to the home smart router, which is resolved from the
 * app DI scope only on first use. openChat and openNegotiations each post two commands to the main
 * looper: the first exits the current screen, and the second either pushes a chat screen or
 * selects the negotiations tab. Posts to one Handler run in order, so exit always runs before the
 * follow-up. openScreen calls the router directly on the calling thread.
 */
package ru.hh.android._mediator.negotiation_call

import android.os.Handler
import android.os.Looper
import chatnav.ChatScreen
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.applicant.feature.negotiation.call.facade.NegotiationCallDependencies
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationCallDepsImpl : NegotiationCallDependencies {
    /**
     * The router is resolved lazily, so building this class does not touch the app scope; the
     * lookup happens on the first navigation call.
     */
    private val homeSmartRouter: HomeSmartRouter by lazy { DI.getAppScope().getInstance(HomeSmartRouter::class.java) }

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    // Each command is posted to the main thread as its own message, in the given order
    private fun postCommands(vararg commands: () -> Unit) {
        commands.forEach { mainHandler.post { it.invoke() } }
    }

    override fun openChat(chatId: String, negotiationId: String, hhtmFrom: HhtmContext) {
        val params = ChatParams(chatId, negotiationId, hhtmFrom)
        postCommands(
            { homeSmartRouter.exit() },
            { homeSmartRouter.navigateTo(ChatScreen.ChatByParams(params)) }
        )
    }

    override fun openScreen(navScreen: Screen2) {
        // This call is not posted and does not exit first, so it runs on whatever thread calls it.
        homeSmartRouter.navigateTo(navScreen)
    }

    override fun openNegotiations() {
        postCommands(
            { homeSmartRouter.exit() },
            { homeSmartRouter.selectTab(HomeNavigationTarget.NegotiationsTab) },
        )
    }
}
