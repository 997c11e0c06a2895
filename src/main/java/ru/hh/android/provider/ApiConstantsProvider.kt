/*
 * Supplies ApiConstants to Toothpick by copying client and device fields out of AppFeatureConfig's
 * API settings. Each get call builds a fresh ApiConstants from the current config.
 */
package ru.hh.android.provider

import ru.hh.shared.core.model.ApiConstants
import appconfig.AppFeatureConfig
import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class ApiConstantsProvider(
    private val config: AppFeatureConfig,
) : Provider<ApiConstants> {
    override fun get(): ApiConstants {
        // Reading apiSettings once per call keeps every field taken from the same settings object.
        val appConfig = config.apiSettings()
        return ApiConstants(
            appPackage = appConfig.clientInfo().appPackage(),
            appVersion = appConfig.clientInfo().appVersion(),
            deviceType = appConfig.deviceType(),
            os = appConfig.os(),
            protocol = appConfig.protocol(),
            androidSdk = appConfig.androidSdk(),
            deviceModel = appConfig.deviceModel(),
        )
    }
}
