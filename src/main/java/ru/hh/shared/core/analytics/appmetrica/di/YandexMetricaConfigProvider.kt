/*
 * Builds the YandexMetricaConfig for AppMetrica from the shared API key, the device's user profile
 * id and build info. Crash and native crash reporting are always on, sessions time out after 1800
 * seconds (30 minutes), and SDK logs are enabled only in debug builds.
 */
package ru.hh.shared.core.analytics.appmetrica.di

import com.yandex.metrica.YandexMetricaConfig
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import analyticsapi.AnalyticsTrackerConfig
import javax.inject.Provider
import ru.hh.shared.core.data_source.data.device.DeviceInfoService
import toothpick.InjectConstructor

@InjectConstructor
class YandexMetricaConfigProvider(
    private val config: AnalyticsTrackerConfig,
    private val buildInfo: BuildInfo,
    private val deviceInfoService: DeviceInfoService,
) : Provider<YandexMetricaConfig> {
    override fun get(): YandexMetricaConfig {
        val builder = YandexMetricaConfig
            .newConfigBuilder(config.apiKey)
            .withCrashReporting(true)
            .withNativeCrashReporting(true)
            .withSessionTimeout(SESSION_TIMEOUT_SECONDS)
            .withUserProfileID(deviceInfoService.userProfileId)

        // Logging is added to the same builder before build(), so it lands in the returned config.
        if (buildInfo.isDebug) {
            builder.withLogs()
        }

        return builder.build()
    }

    companion object {
        private const val SESSION_TIMEOUT_SECONDS = 1800
    }
}
