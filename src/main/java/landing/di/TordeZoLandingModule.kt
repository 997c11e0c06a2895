/*
 * Toothpick module for one landing screen: binds the given params as an instance and makes the
 * view model and analytics singletons in the scope that installs it.
 */
package landing.di

import ru.hh.applicant.feature.elvivo.landing.analytics.TordeZoLandingAnalytics
import ru.hh.applicant.feature.elvivo.landing.presentation.TordeZoLandingViewModel
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import toothpick.config.Module
import toothpick.ktp.binding.bind

class TordeZoLandingModule(
    params: TordeZoLandingParams
) : Module() {
    init {
        bind<TordeZoLandingParams>().toInstance(params)

        bind<TordeZoLandingViewModel>().singleton()
        bind<TordeZoLandingAnalytics>().singleton()
    }
}
