package config

import javax.inject.Provider
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.shared.core.remote_config.AppSettingsSource
import toothpick.InjectConstructor

/**
 * The shared settings are the applicant's remote config: one instance answers under both names.
 */
@InjectConstructor
class AppSettingsSourceProvider(
    private val remoteConfig: ApplicantRemoteConfig,
) : Provider<AppSettingsSource> {
    override fun get(): AppSettingsSource = remoteConfig
}
