/*
 * Toothpick module for the decline-negotiation bottom sheet. It binds the given params as an
 * instance and the view model as a singleton, so any request for the params in that scope gets
 * this exact object.
 */
package negotiation.di

import ru.hh.applicant.feature.negotiation.list.presentation.decline_bottomsheet.DeclineNegotiationBottomSheetViewModel
import ru.hh.applicant.feature.negotiation.list.presentation.decline_bottomsheet.model.DeclineNegotiationBottomSheetParams
import toothpick.config.Module
import toothpick.ktp.binding.bind

class DeclineNegotiationModule(params: DeclineNegotiationBottomSheetParams) : Module() {
    init {
        bind<DeclineNegotiationBottomSheetParams>().toInstance(params)
        bind<DeclineNegotiationBottomSheetViewModel>().singleton()
    }
}
