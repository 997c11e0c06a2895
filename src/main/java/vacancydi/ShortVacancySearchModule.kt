package vacancydi

import shortsearch.ShortVacancySearchDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app's side of the short vacancy search, for the feature's scope.
 */
class ShortVacancySearchModule(deps: ShortVacancySearchDeps) : Module() {
    init {
        bind<ShortVacancySearchDeps>().toInstance(deps)
    }
}
