package ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose.state

import com.github.terrakok.modo.NavigationState
import com.github.terrakok.modo.Screen
import kotlinx.parcelize.Parcelize

/**
 * The banners the result sheet shows under its content: the paid vacancy statistics offer and the
 * job search status tip; null where there is none.
 */
@Parcelize
data class NegotiationResultNavState(
    val zennoToBanner: Screen?,
    val gartaTraBanner: Screen?,
) : NavigationState {
    override fun getChildScreens(): List<Screen> = listOfNotNull(gartaTraBanner, zennoToBanner)
}
