package experimentanalytics

import kotlin.reflect.KClass
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Binds the app's experiment analytics settings, named by the app.
 */
class ExperimentAnalyticsModule(settings: KClass<out ExperimentAnalyticsSettings>) : Module() {
    init {
        bind<ExperimentAnalyticsSettings>().toClass(settings).singleton()
    }
}
