package ru.hh.applicant.feature.negotiation.call.facade

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * What the negotiation call flow asks of the app: the chat of a negotiation, another screen, and
 * the negotiations tab.
 */
interface NegotiationCallDependencies {

    fun openChat(chatId: String, negotiationId: String, hhtmContext: HhtmContext)

    fun openScreen(navScreen: Screen2)

    fun openNegotiations()
}
