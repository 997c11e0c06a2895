package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.analytics.FromHhtmAnalyticsParams
import app.di.gartatra.ChooseGartaTraModule
import ru.hh.applicant.feature.job_search_status.presentation.model.AlrorixGartaTraExperimentVariant
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.plugin.composeViewModelPlugin
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ChooseItem
import ru.hh.shared.core.ui.framework.fragment.BaseBottomSheetDialogFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.showSnackbar
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.screenShownPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diFragmentPlugin
import toothpick.config.Module

/**
 * The status chooser: the statuses of [ChooseGartaTraParams] as a list, the user's one marked; a
 * status tapped goes to [ChooseGartaTraViewModel], whose router closes the sheet once it is saved.
 */
class ChooseGartaTraBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val params: ChooseGartaTraParams by params()

    private val di by diFragmentPlugin(
        parentScopeProvider = { parentDiScope },
        modulesProvider = { arrayOf<Module>(ChooseGartaTraModule(params)) }
    )

    init {
        // The status screen shown, with the place it was opened from.
        screenShownPlugin(analyticsProvider = { FromHhtmAnalyticsParams(params.screenShownPluginParams.hhtmContext) })

        val showStatuses: @Composable (ChooseGartaTraViewModel) -> Unit =
            {
                // A failed save is told; the sheet stays for another try.
                ObserveEvents(it) { event ->
                    if (event is GartaTraEvent.ShowErrorEvent) showSnackbar(getString(event.errorMessageResId))
                }
                ChooseGartaTraList(params = params, onGartaTraSelected = it::onGartaTraSelected)
            }
        composeViewModelPlugin(
            { di.scope.getInstance(ChooseGartaTraViewModel::class.java, null) },
            showStatuses,
            withInsets = false
        )
    }

    companion object {
        fun newInstance(chooseGartaTraParams: ChooseGartaTraParams): ChooseGartaTraBottomSheetFragment =
            ChooseGartaTraBottomSheetFragment().apply { withArgs(chooseGartaTraParams) }
    }
}

/**
 * The statuses keyed by their ids, in the item contents of the experiment's variant (C's keys for
 * the variants from C on, which draw their rows as B does).
 */
@Composable
private fun ChooseGartaTraList(params: ChooseGartaTraParams, onGartaTraSelected: (ChooseItem) -> Unit) {
    val items: List<Any> = params.jobSearchStatuses
    LazyColumn {
        when (params.experimentVariant) {
            AlrorixGartaTraExperimentVariant.A -> {
                val content = ContentAItemContent(items, params, onGartaTraSelected)
                items(items.size, ContentAItemKey(ContentAIdMapper, items), ContentAContentType(ContentAItemTypeDefault, items)) {
                    content(this, it)
                }
            }
            AlrorixGartaTraExperimentVariant.B -> {
                val content = ContentBItemContent(items, params, onGartaTraSelected)
                items(items.size, ContentBItemKey(ContentBIdMapper, items), ContentBContentType(ContentBItemTypeDefault, items)) {
                    content(this, it)
                }
            }
            else -> {
                val content = ContentBItemContent(items, params, onGartaTraSelected)
                items(items.size, ContentCItemKey(ContentCIdMapper, items), ContentCContentType(ContentCItemTypeDefault, items)) {
                    content(this, it)
                }
            }
        }
    }
}
