package config

import remoteconfig.RemoteConfigSource
import ru.hh.android.di.module.mediator.RemoteConfigSourceImpl
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfigImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The remote settings: the applicant's, kept from the server's last answer, and what the shared
 * features read of them.
 */
class ConfigModule : Module() {
    init {
        bind<ApplicantRemoteConfig>().toClass<ApplicantRemoteConfigImpl>().singleton()
        bind<RemoteConfigSource>().toClass<RemoteConfigSourceImpl>().singleton()
    }
}
