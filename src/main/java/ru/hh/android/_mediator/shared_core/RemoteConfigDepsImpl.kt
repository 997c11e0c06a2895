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
}
