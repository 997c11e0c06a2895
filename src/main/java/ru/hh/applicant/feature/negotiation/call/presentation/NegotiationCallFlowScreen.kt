package ru.hh.applicant.feature.negotiation.call.presentation

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.negotiation.call.NegotiationCallParams
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The call flow of a response as a place to navigate to: its menu's sheet shows over the current
 * screen, which stays under it.
 */
data class NegotiationCallFlowScreen(val params: NegotiationCallParams) : Screen2, NavigationScreen {

    override fun createFragment(): Fragment = NegotiationCallFlowFragment.newInstance(params)

    override fun isFullScreen(): Boolean = false
}
