/*
 * Toothpick module for choosing the nearest metro station. It binds the given params, keeps the
 * repository and view model as one instance each in the scope, and binds the UI converter without
 * singleton scope.
 */
package suggestions.metro.di

import ru.hh.shared.feature.suggestions.metro.domain.repository.ChooseNearestMetroStationRepository
import ru.hh.shared.feature.suggestions.metro.presentation.choose_nearest_metro_station.ChooseNearestMetroStationViewModel
import ru.hh.shared.feature.suggestions.metro.presentation.choose_nearest_metro_station.model.ChooseNearestMetroStationParams
import ru.hh.shared.feature.suggestions.metro.presentation.choose_nearest_metro_station.model.ChooseNearestMetroStationUiConverter
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class ChooseNearestMetroStationModule(
    params: ChooseNearestMetroStationParams
) : Module() {

    init {
        bind<ChooseNearestMetroStationParams>().toInstance(params)

        bind<ChooseNearestMetroStationRepository>().singleton()
        // Without singleton or instance binding, Toothpick creates a fresh converter for each
        // injection.
        bind<ChooseNearestMetroStationUiConverter>()
        // Singleton binding keeps one view model for the life of the scope.
        bind<ChooseNearestMetroStationViewModel>().singleton()
    }
}
