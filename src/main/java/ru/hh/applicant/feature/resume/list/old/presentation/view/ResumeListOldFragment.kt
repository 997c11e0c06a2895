/*
 * Shows the old resume list and carries the user's taps back to the presenter. Moxy injects the
 * presenter through providePresenter and then drives the screen through the ResumeListView
 * methods. showLoading and showState set the progress bar, title, rows and the state's text with
 * its button; the other methods show a toast, the badge, a message line and dialogs. Taps on
 * buttons, dialogs and the bottom sheet become calls such as handleAction, showResumeEntry,
 * openServicesList and onResumeAuditClick. showLoading, showState, showBadge and setMessageVisible
 * find their widgets on each call and do nothing when the fragment has no view.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resumelist.ResumeRouterSource
import resumelistmodel.ListAction
import resumelistmodel.ResumeListScreenState
import ru.hh.android.R
import ru.hh.applicant.core.ui.base.ErrorSnackFragment
import ru.hh.applicant.feature.resume.core.profile.base_ui.resume_audit.ResumeAuditDialogUiConverter
import ru.hh.applicant.feature.resume.list.old.facade.ResumeListOldFacade
import ru.hh.applicant.feature.resume.list.old.presentation.presenter.ResumeListPresenter
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogFragment
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetListener
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetResult

/**
 * The old resume list: the applicant's profile block and resumes as the presenter converts them, or the text of an
 * empty, failed or forbidden list with its action.
 */
internal class ResumeListOldFragment : ErrorSnackFragment(R.layout.fragment_resume_list_old),
    ResumeListView,
    ActionBottomSheetListener<ActionBottomSheetResult> {

    /**
     * Filled by Moxy's binder; as a lateinit, reading it before that throws.
     */
    @InjectPresenter
    lateinit var presenter: ResumeListPresenter

    /**
     * The adapter is built with the fragment and reused by each new recycler from onViewCreated.
     * The create button's lambda reads presenter only when tapped, so building the adapter before
     * Moxy binds the presenter is fine.
     */
    private val adapter = DelegationAdapter<AdapterItem>().apply {
        // The create button sends ListAction.Error, the same action as the error state's button in
        // showState.
        addDelegates(ResumeListShimmerRowDelegate(), ResumeListCreateButtonDelegate { presenter.handleAction(ListAction.Error) })
    }

    /**
     * Each call builds a ResumeListOldFacade and asks its scope for the presenter. Moxy calls this
     * only when it holds no presenter for the field.
     */
    @ProvidePresenter
    fun providePresenter(): ResumeListPresenter =
        ResumeListOldFacade().scope.getInstance(ResumeListPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.resume_list_old_recycler).also {
            // Set on each new view, since the recycler is recreated with the view while the
            // adapter is kept.
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
    }

    /**
     * Only shows the spinner; the next showState hides it again.
     */
    override fun showLoading() {
        view?.findViewById<ProgressBar>(R.id.resume_list_old_progress)?.isVisible = true
    }

    override fun showState(state: ResumeListScreenState) {
        // A state arriving with no view is dropped here. The view state keeps the latest showState
        // and replays it when a view attaches.
        val view = view ?: return
        view.findViewById<ProgressBar>(R.id.resume_list_old_progress).isVisible = false
        view.findViewById<TextView>(R.id.resume_list_old_title).text = state.screenTitle.orEmpty()
        val recycler = view.findViewById<RecyclerView>(R.id.resume_list_old_recycler)
        // Every state passes its items, so a state's rows and its text can show together.
        adapter.submitList(state.items)
        // Only a loaded state that asks for it scrolls back to row 0; other states leave the
        // scroll alone.
        if (state is ResumeListScreenState.LoadedState && state.shouldScrollToTop) {
            recycler.scrollToPosition(0)
        }
        // The screens without resumes say why, with the action that leads on.
        val (text, action) = when (state) {
            is ResumeListScreenState.EmptyState ->
                "${state.title}\n${state.subtitle}" to (getString(R.string.resume_list_old_sign_in) to ListAction.Empty)
            is ResumeListScreenState.ErrorState ->
                state.message to (getString(R.string.resume_list_old_create_resume) to ListAction.Error)
            is ResumeListScreenState.NoInternetState ->
                getString(R.string.no_internet_error) to (getString(R.string.resume_list_old_retry) to ListAction.Loading)
            is ResumeListScreenState.ForbiddenState ->
                "${state.title}\n${state.subtitle}" to (getString(R.string.resume_list_old_sign_in) to ListAction.Paid)
            is ResumeListScreenState.LoadingState, is ResumeListScreenState.LoadedState -> null to null
        }
        // A null text hides the line. For example, EmptyState with title "A" and subtitle "B"
        // shows "A" and "B" on two lines with the sign-in button.
        view.findViewById<TextView>(R.id.resume_list_old_state_text).apply {
            isVisible = text != null
            this.text = text
        }
        view.findViewById<Button>(R.id.resume_list_old_state_action).apply {
            isVisible = action != null
            this.text = action?.first
            // The listener reads this call's action. With no action a tap does nothing, and the
            // button is hidden anyway. Each showState replaces the listener, so a tap sends the
            // action of the state last shown.
            setOnClickListener { action?.let { presenter.handleAction(it.second) } }
        }
    }

    override fun openResume(resumeId: String) {
        // Opens the resume through the router source from a new facade's scope rather than through
        // the presenter. The second argument is passed as false.
        ResumeListOldFacade().scope.getInstance(ResumeRouterSource::class.java).openResume(resumeId, false)
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showBadge(badge: Int) {
        view?.findViewById<TextView>(R.id.resume_list_old_badge)?.apply {
            // A badge of 0 or less hides the view, though its text is still set; a badge of 3
            // shows "3".
            isVisible = badge > 0
            text = badge.toString()
        }
    }

    override fun showActionDialog(dialogParams: ActionBottomSheetDialogParams.ButtonAction) {
        ActionBottomSheetDialogFragment.show(this, dialogParams)
        // The presenter is told only after the sheet is shown. The view state runs both this and
        // hideDialog once, so replay does not reopen a sheet when the view comes back.
        presenter.onAuditDialogShown()
    }

    override fun hideDialog() {
        // Dismisses every action sheet among this fragment's child fragments, so several open ones
        // all close; with none it does nothing.
        childFragmentManager.fragments.filterIsInstance<ActionBottomSheetDialogFragment>().forEach { it.dismiss() }
    }

    override fun setMessageVisible(message: String, show: Boolean) {
        view?.findViewById<TextView>(R.id.resume_list_old_message)?.apply {
            // The view state replays the latest call when a view attaches, so the message and its
            // visibility come back after the view is recreated.
            isVisible = show
            text = message
        }
    }

    override fun showMergeRequiredDialog() {
        // The positive button leads to the resume entry through the presenter; cancel only closes
        // the dialog. The view state runs this command once, so the dialog is not shown again
        // after the view is recreated.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.resume_list_old_merge_required)
            .setPositiveButton(R.string.resume_list_old_merge_required_button) { _, _ -> presenter.showResumeEntry() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showPromoteDialog() {
        // Same shape as the merge dialog; agreeing opens the services list through the presenter.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.resume_list_old_promote)
            .setPositiveButton(R.string.resume_list_old_promote_button) { _, _ -> presenter.openServicesList() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onItemClicked(result: ActionBottomSheetResult) {
        // Only a dismiss result yields an item id here. Any other result, or an id that is not an
        // AuditActionId, is ignored; for an AuditActionId the presenter gets its resumeId.
        val id = (result as? ActionBottomSheetResult.ActionDismissResult)?.item?.id
        if (id is ResumeAuditDialogUiConverter.AuditActionId) {
            presenter.onResumeAuditClick(id.resumeId)
        }
    }
}
