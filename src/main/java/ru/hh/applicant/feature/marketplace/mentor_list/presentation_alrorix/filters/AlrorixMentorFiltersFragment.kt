/*
 * Shows the mentor filters screen. The fragment builds a DI scope from MentorFiltersModule and
 * takes the filters view model and analytics from that scope. The view model delegate then draws
 * AlrorixMentorFiltersScreen bound to that view model. Render metrics and screen-shown tracking
 * are set up when the fragment is constructed. Back presses go to the view model before the
 * default handling.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.filters

import di.MentorFiltersModule
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.MentorFiltersViewModel
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.analytics.MentorFiltersAnalytics
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diFragmentPluginDelegate
import ru.hh.shared.core.ui.alrorix_integration.alrorixViewModelDelegate
import ru.hh.firebase_performance_metrics.ui_render.trackRenderMetrics
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.trackScreenShown
import toothpick.config.Module

internal class AlrorixMentorFiltersFragment : BaseFragment() {
    private val di by diFragmentPluginDelegate { arrayOf<Module>(MentorFiltersModule()) }

    private val viewModel by alrorixViewModelDelegate(
        { di.scope.getInstance(MentorFiltersViewModel::class.java, null) },
        { viewModel -> AlrorixMentorFiltersScreen(viewModel) }
    )

    /**
     * Lazy, so the scope is only read the first time screen-shown tracking calls one of its
     * providers, not when the fragment is built.
     */
    private val analytics by lazy { di.scope.getInstance(MentorFiltersAnalytics::class.java, null) }

    companion object {
        fun newInstance() = AlrorixMentorFiltersFragment()
    }

    /**
     * Both trackers are given lambdas rather than values, so they can be registered in the
     * constructor before the DI scope is read.
     */
    init {
        trackRenderMetrics("MentorFiltersFragment")
        trackScreenShown(
            paramsProvider = { analytics.buildAnalyticsParams() },
            analyticsProvider = { analytics }
        )
    }

    override fun onBackPressedInternal(): Boolean {
        // The view model is told first, but the result still comes from the base class, so the
        // view model cannot consume the back press itself.
        viewModel.onBackPressed()
        return super.onBackPressedInternal()
    }
}
