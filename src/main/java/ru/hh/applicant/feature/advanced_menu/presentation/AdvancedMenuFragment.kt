/*
 * Shows the advanced menu as a vertical list. The fragment opens a child DI scope under the
 * facade's scope and takes its view model from that scope. Each state the view model emits is
 * rendered by submitting state.items() to a delegation adapter on the RecyclerView. Events from
 * the view model are received but dropped. When shown, the screen reports itself as a root screen
 * with the menu hhtm label.
 */
package ru.hh.applicant.feature.advanced_menu.presentation

import androidx.recyclerview.widget.LinearLayoutManager
import cells.base.BaseCell
import databinding.FragmentAdvancedMenuBinding
import fragmentmodule.AdvancedMenuFragmentModule
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiEvent
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiState
import res.Layouts
import ru.hh.applicant.feature.advanced_menu.analytics.AdvancedMenuAnalytics
import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuFacade
import ru.hh.firebase_performance_metrics.ui_render.trackRenderMetrics
import ru.hh.shared.core.mvvm.plugin.viewModelPlugin
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.ui.cells_framework.plugin.adapterPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.screenShown
import ru.hh.shared.core.ui.framework.fragment_plugin.common.viewbinding.viewBinding
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diFragmentPlugin

class AdvancedMenuFragment : BaseFragment(Layouts.fragmentAdvancedMenu) {

    /**
     * Each fragment creates a new AdvancedMenuFacade to reach the parent scope and installs
     * AdvancedMenuFragmentModule on top of it. The view model and analytics below are resolved
     * from this child scope.
     */
    private val di: DiFragmentPlugin by diFragmentPlugin(
        parentScopeProvider = { AdvancedMenuFacade().scope },
        modulesProvider = { arrayOf(AdvancedMenuFragmentModule()) }
    )

    private val viewModel: AdvancedMenuViewModel by viewModelPlugin(
        renderState = ::renderState,
        handleEvent = ::handleEvent,
        viewModelProvider = { di.scope.getInstance(AdvancedMenuViewModel::class.java, null) }
    )

    private val binding: FragmentAdvancedMenuBinding by viewBinding(FragmentAdvancedMenuBinding::bind)

    /**
     * The adapter reaches the RecyclerView through binding, so it can only be set up once the view
     * exists. A default LinearLayoutManager lays the cells out vertically.
     */
    private val delegateAdapter: DelegationAdapter<BaseCell> by adapterPlugin(
        getRecyclerView = { binding.fragmentAdvancedMenuRecyclerView },
        init = { layoutManager = LinearLayoutManager(context) }
    )

    /**
     * The screen-shown lambda resolves analytics from the DI scope only when it runs, not when the
     * fragment is constructed.
     */
    init {
        trackRenderMetrics("AdvancedMenuFragment")
        screenShown(isRootScreen = true) {
            di.scope.getInstance(AdvancedMenuAnalytics::class.java, null).hhtmLabel()
        }
    }

    private fun handleEvent(event: AdvancedMenuUiEvent) {

    }

    private fun renderState(state: AdvancedMenuUiState) {
        delegateAdapter.submitList(state.items())
    }

    companion object {
        fun newInstance(): AdvancedMenuFragment {
            return AdvancedMenuFragment()
        }
    }
}
