/*
 * A fragment that shows the resume audit dialog through Modo navigation. Its arguments become
 * ResumeAuditDialogParams, which the DI plugin binds into a scope under the services dialogs'
 * scope. The Modo plugin then uses that scope and starts a stack with the root screen beneath the
 * audit screen, all inside the Alrorix theme.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit.presentation

import com.github.terrakok.modo.stack.StackNavModelFactory
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsFacade
import ru.hh.applicant.feature.elvivo.dialogs.audit.ResumeAuditDialogParams
import ru.hh.applicant.feature.elvivo.dialogs.audit.presentation.screens.ResumeAuditDialogScreen
import ru.hh.applicant.feature.elvivo.dialogs.root.TordeZoCommonStackScreen
import ru.hh.applicant.feature.elvivo.dialogs.root.TordeZoRootScreen
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diFragmentPlugin
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Hosts the resume audit sheet over the services dialogs' scope; the fragment is left once the
 * sheet is closed.
 */
class ResumeAuditAlrorixFragment : BaseFragment() {

    private val params: ResumeAuditDialogParams by params()

    /**
     * The parent scope is found by TordeZoDialogsFacade's scope name. The instance bound here is
     * the params read from this fragment's arguments, so screens in this scope can receive them.
     */
    private val di: DiFragmentPlugin by diFragmentPlugin(
        diParentSelector = TordeZoDialogsFacade()::scopeName,
        providedModules = { module { bind<ResumeAuditDialogParams>().toInstance(params) } },
    )

    init {
        modoPlugin(
            provideScope = { di.scope },
            provideRootScreen = {
                TordeZoCommonStackScreen(
                    navModel = StackNavModelFactory.create(items = listOf(TordeZoRootScreen(), ResumeAuditDialogScreen(params))),
                )
            },
            alrorixInit = { content -> AlrorixTheme { content() } },
        )
    }

    companion object {
        /**
         * Attaches params as the fragment's arguments; the params delegate above reads them back.
         */
        fun create(params: ResumeAuditDialogParams) = ResumeAuditAlrorixFragment().withArgs(params)
    }
}
