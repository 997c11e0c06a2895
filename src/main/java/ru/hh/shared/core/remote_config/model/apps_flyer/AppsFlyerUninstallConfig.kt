package ru.hh.shared.core.remote_config.model.apps_flyer

/**
 * Whether the app reports its uninstalls to AppsFlyer.
 */
data class AppsFlyerUninstallConfig(val isEnabled: Boolean = false) {
    companion object {
        val default = AppsFlyerUninstallConfig(isEnabled = false)
    }
}
