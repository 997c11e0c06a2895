package ru.hh.applicant.feature.negotiation.screen.facade

import com.github.terrakok.modo.Screen
import negotiation.NegotiationBottomSheetNavigator
import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams
import ru.hh.applicant.feature.negotiation.screen.negotiation_bottom_sheet.presentation_alrorix.NegotiationBottomSheetScreen
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationScreenApi(
    private val navigator: NegotiationBottomSheetNavigator,
) {

    /**
     * The response bottom sheet's content, for the caller to show in a sheet.
     */
    fun createScreen(params: NegotiationBottomSheetParams): Screen = NegotiationBottomSheetScreen(params)

    /**
     * Opens the response bottom sheet over the app's current screen.
     */
    fun showBottomSheet(params: NegotiationBottomSheetParams) = navigator.showBottomSheetDialog(params)
}
