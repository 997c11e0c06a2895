/*
 * Declares the commands the presenter sends through Moxy's view state, where each command's
 * strategy decides what a re-created view receives. The AddToEndSingleStrategy commands keep only
 * their latest call and replay it, restoring the list, title, loading and auth state after
 * recreation. The OneExecutionStateStrategy commands are delivered once, so errors, messages,
 * sharing and navigation are not repeated.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import resume.ui.ErrorUiModel
import resume.ui.ResumeUiState
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams

/**
 * The resume profile's screen as its presenter drives it: the resume's list, the toolbar's title,
 * the progress, the messages and errors, and the dialogs and screens it opens.
 */
interface ResumeProfileView : MvpView {

    /**
     * AddToEndSingle moves a command to the end of the queue on each call, so replay follows the
     * order of the latest calls, not the order of declaration.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showState(state: ResumeUiState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(isLoading: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setToolbarTitle(title: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onAuthChanged(isAuthorized: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    /**
     * Both showError overloads are one-shot; this one takes an ErrorUiModel instead of a plain
     * message.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: ErrorUiModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRefreshed()

    /** Shares the resume's text (its link and title). */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateResume(shareText: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDeleteDialog(resumeId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCompletion()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSimilarVacancies(message: String, isNoResume: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPublicationResult()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAuditDialog(action: ActionBottomSheetDialogParams.ButtonAction)
}
