/*
 * Hosts the employer info feature inside a fragment. Its init block registers a bottom tab margin
 * plugin and a Modo plugin. The Modo plugin builds the stack screen from the fragment's argument
 * params, with EmployerInfoRootScreen as the stack's root.
 */
package ru.hh.applicant.feature.employer_info.presentation.container

import com.github.terrakok.modo.stack.StackNavModel
import ru.hh.applicant.feature.employer_info.facade.EmployerInfoFacade
import ru.hh.applicant.feature.employer_info.facade.model.EmployerInfoScopeParams
import ru.hh.applicant.feature.employer_info.presentation.employer_info.EmployerInfoRootScreen
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework.fragment_plugin.common.BottomTabMarginPlugin

class EmployerInfoFragment : BaseFragment() {

    init {
        addPlugin(BottomTabMarginPlugin())
        // The screen factory is a lambda, so initParams is read only when the plugin invokes it.
        // Because initParams is declared after this init block, its delegate is not yet assigned
        // while init runs.
        modoPlugin(
            { EmployerInfoStackScreen(initParams, StackNavModel(EmployerInfoRootScreen())) },
            facadeProvider = { EmployerInfoFacade() }
        ) { rootScreenContent -> rootScreenContent() }
    }

    private val initParams by params<EmployerInfoScopeParams>(ARG_PARAMS)

    companion object {
        // Attaches params to the new fragment as arguments, which is where the initParams delegate
        // reads them from.
        fun create(params: EmployerInfoScopeParams): EmployerInfoFragment = EmployerInfoFragment().withArgs(params)

        private const val ARG_PARAMS = "arg_params"
    }
}
