/*
 * Hosts the mentor list in a fragment. Its params come from the arguments that newInstance sets.
 * The DI plugin opens a scope under the mentor list facade's scope, with a MentorListModule built
 * from those params. Both the view model and the screen-shown analytics are taken from that scope.
 * The plugins are set up in init, but their lambdas read di and params only when the fragment runs
 * them.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list

import ru.hh.applicant.feature.marketplace.mentor_list.di.MentorListModule
import ru.hh.applicant.feature.marketplace.mentor_list.facade.MentorListFacade
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.MentorListViewModel
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.analytics.MentorListAnalytics
import ru.hh.shared.core.mvvm_compose.plugin.composeViewModelPlugin
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.screenShownPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.di
import toothpick.config.Module

/**
 * The marketplace's mentor list, in a scope of its own under the mentor list feature's.
 */
internal class MentorListFragment : BaseFragment() {

    private val params: MentorListParams by params()

    /**
     * The parent scope is the one named by the mentor list facade, so the list's scope can reach
     * what that scope binds, such as its MentorFilterStore.
     */
    private val di: DiFragmentPlugin by di(parentScopeName = { MentorListFacade().scope.name }) {
        arrayOf<Module>(MentorListModule(params))
    }

    init {
        // The view model comes from the fragment's own scope; the screen is drawn inside the
        // theme, with insets applied.
        composeViewModelPlugin(
            viewModel = { di.scope.getInstance(MentorListViewModel::class.java) },
            screen = { viewModel -> AlrorixTheme { AlrorixMentorListFragmentContent(viewModel) } },
            withInsets = true,
        )
        screenShownPlugin { di.scope.getInstance(MentorListAnalytics::class.java) }
    }

    companion object {
        /**
         * The params become the fragment's arguments, which the params delegate reads back.
         */
        fun newInstance(params: MentorListParams): MentorListFragment = MentorListFragment().withArgs(params)
    }
}
