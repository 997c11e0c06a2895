/*
 * Toothpick module for the rate-app stars dialog that binds the dialog params' HhtmLabel as a
 * fixed instance and the stars view model as a singleton.
 */
package rateapp

import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.feature.dialog.rate_app.presentation.stars_dialog.RateAppDialogParams
import ru.hh.shared.feature.dialog.rate_app.presentation.stars_dialog.RateAppStarsViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class RateAppModule(params: RateAppDialogParams) : Module() {
    init {
        bind<HhtmLabel>()
            .toInstance(params.hhtmLabel)
        // No target class is given, so Toothpick creates RateAppStarsViewModel itself, once per
        // scope holding this module.
        bind<RateAppStarsViewModel>()
            .singleton()
    }
}
