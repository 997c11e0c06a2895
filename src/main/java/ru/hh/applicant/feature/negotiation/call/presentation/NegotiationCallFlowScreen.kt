package ru.hh.applicant.feature.negotiation.call.presentation

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.negotiation.call.NegotiationCallParams
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The call flow of a response as a place to navigate to.
 */
data class NegotiationCallFlowScreen(val params: NegotiationCallParams) : Screen2 {

    override fun createFragment(): Fragment = NegotiationCallFlowFragment.newInstance(params)
}
