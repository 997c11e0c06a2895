package featureconfig

import appconfig.AppFeatureConfig
import ru.hh.android.app_feature_config.di_module.AppFeatureConfigProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The feature config of the package that is running, chosen once.
 */
class FeatureConfigModule : Module() {
    init {
        bind<AppFeatureConfig>().toProvider(AppFeatureConfigProvider::class).providesSingleton()
    }
}
