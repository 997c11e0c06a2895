/*
 * Hosts the resume list as a tab whose screens run through a Modo plugin, starting at
 * ResumeListRootScreen. Its DI scope is a child of the facade's scope and adds a singleton
 * TabReselectNotifier. The fragment and the screens resolved from that scope therefore share one
 * notifier.
 */
package ru.hh.applicant.feature.resume.list.presentation

import ru.hh.applicant.feature.resume.list.facade.ResumeListFacade
import ru.hh.applicant.feature.resume.list.presentation.screens.root.ResumeListRootScreen
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.TabReselectable
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.di
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

internal class ResumeListFragment : BaseFragment(), TabReselectable {

    private val di: DiFragmentPlugin by di(parentScopeName = { ResumeListFacade().scope.name }) {
        arrayOf(
            module {
                bind<TabReselectNotifier>().singleton()
            }
        )
    }

    /**
     * scopeProvider is a lambda, so di.scope is read only when the plugin asks for it.
     */
    init {
        modoPlugin(
            initialScreenProvider = { ResumeListRootScreen() },
            scopeProvider = { di.scope }
        ) { content -> content() }
    }

    /**
     * Forwards reselection to the shared notifier, and its collectors receive the event.
     */
    override fun onTabReselected() {
        di.scope.getInstance(TabReselectNotifier::class.java, null).notifyReselected()
    }

    companion object {
        fun create(): ResumeListFragment = ResumeListFragment()
    }
}
