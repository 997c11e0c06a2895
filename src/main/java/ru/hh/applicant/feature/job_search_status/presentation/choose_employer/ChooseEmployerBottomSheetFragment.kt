/*
 * Shows the employer choice as a bottom sheet. The fragment's arguments supply
 * ChooseEmployerParams, a DI scope is opened under parentDiScope with a module built from them,
 * and both the view model and the analytics object are fetched from that scope. The composable
 * content renders the screen for the view model and watches its events so that the sheet dismisses
 * itself on Close.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import androidx.compose.runtime.Composable
import ru.hh.applicant.feature.job_search_status.analytics.ChooseEmployerAnalytics
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.plugin.composeViewModelPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseBottomSheetDialogFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.screenShownPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diFragmentPlugin
import toothpick.config.Module

class ChooseEmployerBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Read through a delegate from the fragment arguments. It is touched only inside the lambdas
     * below, so it is read when they run and not while init executes.
     */
    private val params: ChooseEmployerParams by params("arg_params")

    /**
     * Both the view model and the screen-shown analytics are fetched from this scope, so anything
     * they need has to be reachable from ChooseEmployerModule or the parent scope.
     */
    private val di by diFragmentPlugin(
        parentScopeProvider = { parentDiScope },
        modulesProvider = { arrayOf<Module>(ChooseEmployerModule(params)) }
    )

    init {
        screenShownPlugin(analyticsProvider = { di.scope.getInstance(ChooseEmployerAnalytics::class.java, null) })

        val showState: @Composable (ChooseEmployerViewModel) -> Unit =
            {
                // An answer closes the sheet.
                ObserveEvents(it) { event -> if (event is ChooseEmployerEvent.Close) dismiss() }
                ChooseEmployerBottomSheetComposeScreen(viewModel = it, experimentVariant = params.experimentVariant)
            }
        // The view model comes from the same DI scope and is handed to showState as its argument.
        composeViewModelPlugin(
            { di.scope.getInstance(ChooseEmployerViewModel::class.java, null) },
            showState,
            withInsets = false
        )
    }

    companion object {
        /**
         * Attaches the params as fragment arguments, and the params delegate reads them back from
         * there.
         */
        fun newInstance(chooseEmployerParams: ChooseEmployerParams): ChooseEmployerBottomSheetFragment =
            ChooseEmployerBottomSheetFragment().apply { withArgs(chooseEmployerParams) }
    }
}
