/*
 * Maps the AppsFlyer uninstall setting from its network form to the app model; Toothpick can
 * create the converter with no arguments.
 */
package ru.hh.shared.core.remote_config.model.apps_flyer.converter

import ru.hh.shared.core.remote_config.model.apps_flyer.AppsFlyerUninstallConfig
import ru.hh.shared.core.remote_config.model.apps_flyer.network.AppsFlyerUninstallConfigNetwork
import toothpick.InjectConstructor

/**
 * A setting the server leaves out is off.
 */
@InjectConstructor
class AppsFlyerUninstallConfigConverter {
    fun convert(item: AppsFlyerUninstallConfigNetwork) = AppsFlyerUninstallConfig(isEnabled = item.isEnabled ?: false)
}
