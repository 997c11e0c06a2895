package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import res.HeaderStringIds
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyResponseBarClickListener
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.vacancy.alrorix.response_bar.VacancyResponseBarUiState
import to.VacancyResult
import toothpick.InjectConstructor

/**
 * The vacancy's response bar: "respond" until the vacancy has the response's chats, then "open chat" with "more"
 * (respond with another resume); an archived vacancy offers neither. With chat before response, a second button
 * writes to the employer, or opens the chat the question started.
 */
@InjectConstructor
class VacancyResponseBarConverter(
    private val clickListener: VacancyResponseBarClickListener,
) {

    fun convert(vacancyResult: VacancyResult, isChatBeforeResponseEnabled: Boolean): VacancyResponseBarUiState {
        val vacancy = vacancyResult.vacancy.smallVacancy
        val hasChats = vacancy.chats.isNotEmpty()
        val mainButton = when {
            vacancy.isArchived -> null
            hasChats -> button(HeaderStringIds.openChatButton, ButtonSpec.Mode.Primary)
            else -> button(HeaderStringIds.responseButton, ButtonSpec.Mode.Primary)
        }
        val additionalButton = when {
            !isChatBeforeResponseEnabled -> null
            vacancy.gotQuestion && hasChats -> button(HeaderStringIds.openChatButton, ButtonSpec.Mode.Secondary)
            else -> button(HeaderStringIds.chatBeforeResponseButton, ButtonSpec.Mode.Secondary)
        }
        return VacancyResponseBarUiState(
            responseStatusUiState = null,
            mainButtonSpec = mainButton,
            isMoreButtonVisible = mainButton != null && hasChats,
            additionalButtonSpec = additionalButton,
            mainButtonClickListener = if (hasChats) clickListener.openChatClick else clickListener.responseClick,
            moreButtonClickListener = clickListener.moreClick,
            additionalButtonClickListener = if (vacancy.gotQuestion && hasChats) clickListener.openChatClick else clickListener.hiddenResponseClick,
        )
    }

    private fun button(label: Int, mode: ButtonSpec.Mode) =
        ButtonSpec(state = ButtonSpec.State(label = TextRes.fromRes(label), icon = null), mode = mode)
}
