package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavModel
import ru.hh.applicant.feature.negotiation.list.facade.NegotiationListFacade
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment

/**
 * The negotiations tab: hosts a stack that starts with [NegotiationsListScreen] (its alerts open over it) in
 * the negotiation list feature's scope.
 */
class NegotiationsListFragment : BaseFragment() {

    init {
        modoPlugin(
            initialScreenProvider = { DefaultStackScreen(StackNavModel(NegotiationsListScreen())) },
            facadeProvider = { NegotiationListFacade() },
        ) { content -> content() }
    }
}
