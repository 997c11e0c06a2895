/*
 * Builds the vacancy header for the chat: with no vacancy it returns None, otherwise a Visible
 * header titled with the vacancy name.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import app.chat.event.ChatDataState
import chat.ui.ChatTitleState
import ru.hh.shared.core.model.negotiation.NegotiationsState
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.toTextRes
import toothpick.InjectConstructor
import vacancyres.ChatStringRes

@InjectConstructor
class ApplicantChatVacancyUiConverter {
    fun toVacancyUiState(chatDataState: ChatDataState): ChatTitleState =
        chatDataState.vacancy
            ?.let {
                // A missing negotiation or negotiation state counts as not hidden, so the visible
                // subtitle is used.
                val hidden = chatDataState.negotiation
                    ?.negotiationsState
                    ?.getNegotiationState() == NegotiationsState.HIDDEN

                ChatTitleState.Visible(
                    subtitle = TextRes.fromRes(if (hidden) ChatStringRes.vacancyHidden else ChatStringRes.vacancyVisible),
                    title = it.name.toTextRes()
                )
            } ?: ChatTitleState.None
}
