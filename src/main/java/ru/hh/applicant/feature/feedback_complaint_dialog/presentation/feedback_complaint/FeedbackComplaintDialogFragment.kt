/*
 * Shows the feedback and complaint bottom sheet, built in code as a list of cells above an error
 * text and a retry button. On start it attaches the view model and renders each `UiState`; on stop
 * it unsubscribes, then detaches. The scope opened under the parent scope binds the params and a
 * single view model. It is closed only when the fragment is destroyed for good, not on a
 * configuration change, so the same view model serves the recreated fragment.
 */
package ru.hh.applicant.feature.feedback_complaint_dialog.presentation.feedback_complaint

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.ui.framework.fragment.BaseBottomSheetDialogFragment
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.withArgs
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import uimodel.UiState

/**
 * The feedback and complaint dialog about the employer of its [LeaveEmployerFeedbackParams]: the buttons the server
 * allows (rate the employer, rate its interviews, complain), or the failure of their load with its retry. Its own
 * scope under the app's holds the params and the view model; closing the dialog is the view model's close.
 */
class FeedbackComplaintDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Read from the arguments that `newInstance` puts in; the cast fails if the fragment was
     * created without them.
     */
    @Suppress("DEPRECATION")
    private val params: LeaveEmployerFeedbackParams
        get() = requireArguments().getSerializable(FRAGMENT_ARGS_KEY) as LeaveEmployerFeedbackParams

    /**
     * Opened lazily on first use of `viewModel`. Because `SCOPE_NAME` is fixed, opening it again
     * returns the same named scope.
     */
    private val scope: Scope by lazy {
        Toothpick.openScopes(parentDiScope.name, SCOPE_NAME).also { scope ->
            scope.installModules(
                module {
                    bind<LeaveEmployerFeedbackParams>().toInstance(params)
                    // A singleton within this scope, so repeated `getInstance` calls give one view
                    // model.
                    bind<FeedbackComplaintDialogViewModel>().singleton()
                }
            )
        }
    }
    private val viewModel: FeedbackComplaintDialogViewModel by lazy { scope.getInstance(FeedbackComplaintDialogViewModel::class.java) }
    private val adapter = DelegationAdapter<BaseCell>()
    private var states: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // For example, 16 dp at a density of 2.0 gives 32 px.
        val padding = (PADDING_DP * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@FeedbackComplaintDialogFragment.adapter
            })
            // The ids let `render` find the error text and retry button without holding view
            // references.
            addView(TextView(context).apply { id = R.id.feedback_complaint_error })
            addView(Button(context).apply {
                id = R.id.feedback_complaint_retry
                setText(R.string.feedback_complaint_retry)
                setOnClickListener { viewModel.onRetry() }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.attach()
        // Subscribed after `attach` and disposed before `detach`, so `render` only runs while the
        // view model is attached.
        states = viewModel.uiStateObservable.subscribe(::render)
    }

    override fun onStop() {
        states?.dispose()
        viewModel.detach()
        super.onStop()
    }

    /**
     * Cancelling the sheet is reported to the view model as a close click.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onCloseClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the view model and scope are kept for the recreated
        // fragment.
        if (activity?.isChangingConfigurations != true) {
            viewModel.clear()
            Toothpick.closeScope(SCOPE_NAME)
        }
    }

    private fun render(state: UiState) {
        // States that arrive while there is no view are skipped.
        val view = view ?: return
        // Any state that is not `Items` clears the list, and any state that is not `Error` hides
        // the error text and retry button.
        adapter.submitList((state as? UiState.Items)?.items.orEmpty())
        val error = (state as? UiState.Error)?.error
        view.findViewById<TextView>(R.id.feedback_complaint_error).apply {
            isVisible = error != null
            text = error?.title
        }
        view.findViewById<View>(R.id.feedback_complaint_retry).isVisible = error != null
    }

    companion object {
        private const val SCOPE_NAME = "FeedbackComplaintDialogScope"
        private const val PADDING_DP = 16

        fun newInstance(params: LeaveEmployerFeedbackParams): FeedbackComplaintDialogFragment =
            FeedbackComplaintDialogFragment().withArgs(params)
    }
}
