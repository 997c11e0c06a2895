/*
 * Gives other code one entry point to the negotiation result sheet: it builds the screen or route
 * from params, shows the sheet, closes it and loads statistics. Closing goes to the close manager
 * and statistics to the repository. show builds its screen through createScreen and passes it to
 * the api of a newly created BottomSheetFacade.
 */
package ru.hh.applicant.feature.negotiation.result.facade

import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.Screen
import streak.Bounds
import io.reactivex.Single
import negotiationroute.NegotiationResultBottomSheetRoute
import ru.hh.applicant.feature.negotiation.result.domain.interactor.NegotiationCloseManager
import ru.hh.applicant.feature.negotiation.result.domain.repository.NegotiationStatisticsRepository
import ru.hh.applicant.feature.negotiation.result.facade.model.NegotiationResultBottomSheetParams
import ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose.NegotiationResultScreen
import ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose.state.NegotiationResultNavState
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationResultBottomSheetApi(
    private val closeManager: NegotiationCloseManager,
    private val statisticsRepository: NegotiationStatisticsRepository
) {
    fun close() {
        closeManager.close()
    }

    /**
     * Each call makes a new NavModel whose state starts with both values null, so separate screens
     * never share navigation state.
     */
    fun createScreen(params: NegotiationResultBottomSheetParams): Screen = NegotiationResultScreen(
        params = params,
        navModel = NavModel(NegotiationResultNavState(null, null))
    )

    fun createRoute(params: NegotiationResultBottomSheetParams): Screen2 = NegotiationResultBottomSheetRoute(params)

    /**
     * Shows the result sheet as a bottom sheet, for no negotiation in particular.
     */
    fun show() {
        // A new BottomSheetFacade is built on every call rather than injected, and the screen
        // comes from createScreen, so it also starts with fresh nav state.
        BottomSheetFacade().api.show(BottomSheetParams(screen = createScreen(NegotiationResultBottomSheetParams(""))))
    }

    fun getStatistics(): Single<Bounds> {
        // Returns the repository's Single unchanged, adding no scheduling or error handling.
        return statisticsRepository.getResponsesStreak()
    }
}
