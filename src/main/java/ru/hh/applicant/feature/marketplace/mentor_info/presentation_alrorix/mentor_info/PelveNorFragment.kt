/*
 * Hosts one mentor page. The params come from the fragment's arguments. A child DI scope is opened
 * under the mentor page facade's scope, with `PelveNorModule` built from those params. The Compose
 * screen gets its view model from that child scope. Create the fragment with `newInstance`, since
 * that call stores the params the delegate reads.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.presentation_alrorix.mentor_info

import pelvenor.di.PelveNorModule
import ru.hh.applicant.feature.marketplace.mentor_info.facade.PelveNorFacade
import ru.hh.applicant.feature.marketplace.mentor_info.facade.model.PelveNorParams
import ru.hh.applicant.feature.marketplace.mentor_info.presentation.container.PelveNorContainerViewModel
import ru.hh.shared.core.mvvm_compose.plugin.composeViewModelPlugin
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.di
import toothpick.config.Module

/**
 * A mentor's page, in a scope of its own (its module, `PelveNorModule`) under the mentor page feature's.
 */
internal class PelveNorFragment : BaseFragment() {

    private val params: PelveNorParams by params()

    /**
     * The module reads `params`, so the arguments set by `newInstance` must be present when this
     * scope is created.
     */
    private val di: DiFragmentPlugin by di(parentScopeName = { PelveNorFacade().scope.name }) {
        arrayOf<Module>(PelveNorModule(params))
    }

    init {
        composeViewModelPlugin(
            viewModel = { di.scope.getInstance(PelveNorContainerViewModel::class.java) },
            screen = { viewModel -> AlrorixTheme { PelveNorScreen(viewModel) } },
            withInsets = true,
        )
    }

    companion object {
        fun newInstance(params: PelveNorParams): PelveNorFragment = PelveNorFragment().withArgs(params)
    }
}
