/*
 * Runs a job search status change without a screen of its own. It builds a DI scope from its
 * GartaTraParams, obtains GartaTraNoUiViewModel from that scope and turns the view model's events
 * into progress dialog, snackbar or input sheet actions. A progress dialog appears on creation
 * unless the flow began at app start, and every event hides it. The fragment dismisses itself on
 * finish or error, and after the user confirms, dismisses or cancels the status input sheet.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import android.os.Bundle
import androidx.annotation.StringRes
import ru.hh.applicant.core.ui.base.progress_dialog.IndeterminateProgressDialog
import ru.hh.applicant.core.ui.base.progress_dialog.IndeterminateProgressDialogParams
import ru.hh.applicant.core.ui.base.progress_dialog.progressDialogPlugin
import ru.hh.applicant.feature.job_search_status.GartaTraParams
import ru.hh.applicant.feature.job_search_status.GartaTraStrings
import ru.hh.shared.core.mvvm.plugin.viewModels
import ru.hh.shared.core.ui.design_system.organisms.dialog.InputBottomSheetDialogFragment
import ru.hh.shared.core.ui.design_system.resources.ResString
import ru.hh.shared.core.ui.framework.fragment.BaseDialogFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.showSnackbar
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diFragment
import app.analytics.UserStatusAnalytics
import di.gartatra.GartaTraNoUiModule
import resources.CommonStrings
import toothpick.config.Module

/**
 * Фрагмент без пользовательского интерфейса: показывает прогресс смены статуса поиска работы
 * и реагирует на события ViewModel
 */
class GartaTraNoUiFragment : BaseDialogFragment(),
    InputBottomSheetDialogFragment.Listener,
    IndeterminateProgressDialog.ProgressDialogListener
{

    // Read back from the arguments stored by newInstance, and also handed to the DI module, so the
    // scope and the fromStartApp checks see the same values.
    private val params: GartaTraParams by params()

    // The fragment's scope is built from GartaTraNoUiModule seeded with params; the onScopeCreated
    // hook does nothing.
    private val di: DiFragmentPlugin by diFragment(onScopeCreated = { }) {
        arrayOf<Module>(
            GartaTraNoUiModule(params)
        )
    }

    // The view model comes from this fragment's DI scope, and each event it emits is routed to
    // handleEvent.
    private val viewModel by viewModels<GartaTraEvent, GartaTraNoUiViewModel>(di::getInstance, ::handleEvent)

    // Shown only from onCreate and hidden by every event path below.
    private val progressDialog by progressDialogPlugin(
        initialParams = IndeterminateProgressDialogParams(
            messageResId = GartaTraStrings.progressMessage,
            broadcast = true
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // At app start no progress is shown, matching showError, which also stays silent in that
        // case.
        if (params.fromStartApp.not()) {
            progressDialog.show()
        }
    }

    /**
     * На ошибку реагируем отображением сообщения пользователю при не старте приложении
     * Либо ошибка при старте - тогда ошибку игнорируем
     */
    private fun showError(@StringRes errorMessageResId: Int) {
        // Cleanup runs before the fromStartApp check, so the dialog and fragment close in both
        // cases; only the snackbar is skipped at app start.
        progressDialog.hide()
        dismissAllowingStateLoss()
        if (params.fromStartApp) {
            return
        }
        getString(errorMessageResId).also {
            showSnackbar(it)
        }
    }

    private fun handleEvent(event: GartaTraEvent) {
        // LoadingEvent only hides the progress dialog. CloseEvent opens the status input sheet
        // rather than closing the fragment.
        when (event) {
            is GartaTraEvent.FinishEvent -> {
                progressDialog.hide()
                dismissAllowingStateLoss()
            }
            is GartaTraEvent.ShowErrorEvent -> showError(event.errorMessageResId)
            is GartaTraEvent.LoadingEvent -> progressDialog.hide()
            is GartaTraEvent.CloseEvent -> showStatusInput()
        }
    }

    // Replaces the progress dialog with an input sheet that starts empty and caps input at 5
    // characters. The user's answer returns through the Listener callbacks below.
    private fun showStatusInput() {
        progressDialog.hide()
        InputBottomSheetDialogFragment.show(
            fragment = this,
            params = InputBottomSheetDialogFragment.Params(
                title = ResString.Resource(GartaTraStrings.inputTitle),
                subtitle = ResString.Resource(GartaTraStrings.inputSubtitle),
                actionButtonText = ResString.Resource(CommonStrings.actionButton),
                defaultValue = "",
                maxInputLength = 5
            )
        )

    }

    // InputBottomSheetDialogFragment.Listener
    override fun onInputConfirmed(result: InputBottomSheetDialogFragment.InputResult) {
        // The confirmed text goes only to analytics before the fragment closes; nothing else is
        // done with it here.
        UserStatusAnalytics.sendSelectOther(result.text)
        dismissAllowingStateLoss()
    }

    // Dismissing or cancelling the sheet closes this fragment, the same as confirming it.
    override fun onDialogDismissed() {
        dismissAllowingStateLoss()
    }

    override fun onDialogCancelled() {
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Stores params as fragment arguments so the params delegate can read them back.
         */
        fun newInstance(params: GartaTraParams) = GartaTraNoUiFragment().withArgs(params)
    }
}
