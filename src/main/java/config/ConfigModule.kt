/*
 * Binds one remote config per scope and exposes that same instance as AppSettingsSource through a
 * provider, so both types read the same settings.
 */
package config

import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfigImpl
import ru.hh.shared.core.remote_config.AppSettingsSource
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The applicant's remote settings, kept from the server's last answer.
 */
class ConfigModule : Module() {
    init {
        bind<ApplicantRemoteConfig>().toClass<ApplicantRemoteConfigImpl>().singleton()
        bind<AppSettingsSource>().toProvider<AppSettingsSourceProvider>()
    }
}
