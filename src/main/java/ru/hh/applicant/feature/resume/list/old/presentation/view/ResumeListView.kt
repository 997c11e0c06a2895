/*
 * Declares the Moxy view contract that the resume-list presenter drives. Each command's strategy
 * decides what is replayed when a view re-attaches. With AddToEndSingleStrategy, only the latest
 * call of that command is kept for new views. With OneExecutionStateStrategy, a command runs once
 * and is then dropped.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import resumelistmodel.ResumeListScreenState

internal interface ResumeListView : MvpView {
    /**
     * Loading is one-shot, so a recreated view does not replay it; a later showState stays
     * instead.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    /**
     * Only the newest state is kept, so a recreated view shows the last state rather than every
     * earlier one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showState(state: ResumeListScreenState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openResume(resumeId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String)

    /**
     * The badge count also survives recreation, as its last value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBadge(badge: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showActionDialog(dialogParams: ActionBottomSheetDialogParams.ButtonAction)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMessageVisible(message: String, show: Boolean)

    /**
     * Resumes wait for a merge: a new one can't be created until they are merged.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMergeRequiredDialog()

    /**
     * The offer to raise a resume in the search results.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPromoteDialog()
}
