package config

import remoteconfig.RemoteConfigSource
import ru.hh.android.di.module.mediator.RemoteConfigSourceImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The remote settings that the shared features read from the app.
 */
class ConfigModule : Module() {
    init {
        bind<RemoteConfigSource>().toClass<RemoteConfigSourceImpl>().singleton()
    }
}
