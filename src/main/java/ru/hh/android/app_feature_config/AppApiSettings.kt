package ru.hh.android.app_feature_config

import android.os.Build
import appconfig.AppFeatureConfig
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService

/**
 * The client data every package sends to the API: this install's package and version and the
 * device it runs on.
 */
internal class AppApiSettings(
    private val applicationInfoService: ApplicationInfoService,
) : AppFeatureConfig.ApiSettings, AppFeatureConfig.ClientInfo {

    override fun clientInfo(): AppFeatureConfig.ClientInfo = this

    override fun appPackage(): String = applicationInfoService.getPackageName()

    override fun appVersion(): String = applicationInfoService.getReleaseInfo()

    override fun clientToken(): String = System.getProperty(CLIENT_TOKEN_PROPERTY).orEmpty()

    override fun deviceType(): String = "android"

    override fun os(): String = "Android ${Build.VERSION.RELEASE}"

    override fun protocol(): String = "https"

    override fun androidSdk(): String = Build.VERSION.SDK_INT.toString()

    override fun deviceModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    companion object {
        /**
         * The setting that holds the API client's token; empty when not set.
         */
        const val CLIENT_TOKEN_PROPERTY = "app.api.client_token"
    }
}
