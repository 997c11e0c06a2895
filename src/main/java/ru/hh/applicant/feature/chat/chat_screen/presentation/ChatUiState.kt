/*
 * Models three screen phases (loading, error and loaded data). Every phase exposes a resume state
 * and an optional vacancy, so callers can read both without first matching on which phase is
 * active.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation

import cells.base.BaseCell
import norletec.ChatNorleTec
import resume.ResumeUiState
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionItem
import ru.hh.shared.core.ui.design_system.organisms.zero_state.ZeroStateView
import ru.hh.shared.core.model.vacancy.ChatVacancy

sealed class ChatUiState {
    abstract val resume: ResumeUiState
    abstract val vacancy: ChatVacancy?

    class LoadingUiState : ChatUiState() {
        // Loading and error pin the resume to their matching ResumeUiState variant and the vacancy
        // to null; only DataUiState takes both from its constructor.
        override val resume: ResumeUiState.Loading = ResumeUiState.Loading
        override val vacancy: ChatVacancy? = null
    }

    data class ErrorUiState(
        val errorParams: ZeroStateView.Params
    ) : ChatUiState() {
        override val resume: ResumeUiState.Error = ResumeUiState.Error
        override val vacancy: ChatVacancy? = null
    }

    /**
     * norleTec defaults to null, so callers that leave it out still build a complete data state.
     */
    data class DataUiState(
        override val resume: ResumeUiState,
        override val vacancy: ChatVacancy?,
        val chatContent: List<BaseCell>,
        val isLoadingPrevMessages: Boolean,
        val oldMenuItems: List<ActionItem>,
        val menuItems: List<ChatMenuAction>,
        val zeroStateParams: ZeroStateView.Params?,
        val isMenuVisible: Boolean,
        val norleTec: ChatNorleTec? = null,
    ) : ChatUiState()
}
