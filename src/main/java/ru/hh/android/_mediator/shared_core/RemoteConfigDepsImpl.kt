package ru.hh.android._mediator.shared_core

import appconfig.AppFeatureConfig
import ru.hh.shared.core.remote_config.RemoteConfigDeps
import toothpick.InjectConstructor

@InjectConstructor
class RemoteConfigDepsImpl(
    private val appFeatureConfig: AppFeatureConfig
) : RemoteConfigDeps {

    /**
     * Returned as given, with no parsing or defaulting done here.
     */
    override fun getRemoteConfigValue(): String = appFeatureConfig.getRemoteConfigValue()

    /**
     * What follows the app type in the remote config value: "by" for "applicant_by".
     */
    override val appVariant: String?
        get() = getRemoteConfigValue().substringAfter('_', "").ifEmpty { null }
}
