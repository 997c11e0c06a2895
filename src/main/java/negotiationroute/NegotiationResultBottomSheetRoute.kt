package negotiationroute

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.negotiation.result.facade.NegotiationResultBottomSheetFacade
import ru.hh.applicant.feature.negotiation.result.facade.model.NegotiationResultBottomSheetParams
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The result sheet as a place to navigate to: a bottom sheet holding the sheet's screen for
 * [params].
 */
data class NegotiationResultBottomSheetRoute(val params: NegotiationResultBottomSheetParams) : Screen2 {

    override fun createFragment(): Fragment = BottomSheetScreen(
        BottomSheetParams(screen = NegotiationResultBottomSheetFacade().api.createScreen(params))
    ).createFragment()
}
