package ru.hh.android.app_feature_config

import appconfig.AppFeatureConfig
import appconfig.AppName
import config.CountryConfig
import ru.hh.android.R
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo

/**
 * What the packages' configs share: the API client data, the app's name, the chat notification
 * channel, experiments, and no dictionary filter.
 * Each package gives the host it reads from and the key of its remote config.
 */
abstract class PackageFeatureConfig(
    private val buildInfo: BuildInfo,
    applicationInfoService: ApplicationInfoService,
) : AppFeatureConfig {

    private val apiSettings = AppApiSettings(applicationInfoService)

    override val appName: AppName = AppName.Custom(applicationInfoService.getAppLabel())

    protected abstract fun dataSourceHost(): String

    override fun getNetworkConfig(): AppFeatureConfig.NetworkConfig = object : AppFeatureConfig.NetworkConfig {
        override fun getDataSourceName(): String = dataSourceHost()
        override fun getAutologinHosts(): List<String> = listOf(dataSourceHost())
    }

    override fun getCountryConfig(): CountryConfig = object : CountryConfig {
        override fun getDictionaryConfig(): CountryConfig.DictionaryConfig = object : CountryConfig.DictionaryConfig {
            override fun isEnabled(): Boolean = false
            override fun getIncluded(): List<String> = emptyList()
            override fun getExcluded(): List<String> = emptyList()
        }
    }

    override fun apiSettings(): AppFeatureConfig.ApiSettings = apiSettings

    override fun isExperimentsEnabled(): Boolean = true

    override fun isLanguageSwitchEnabled(): Boolean = true

    override fun getNotificationConfig(): AppFeatureConfig.NotificationConfig = object : AppFeatureConfig.NotificationConfig {
        override fun getChatChannel(): AppFeatureConfig.NotificationChannelConfig =
            object : AppFeatureConfig.NotificationChannelConfig {
                override fun getNameResId(): Int = R.string.notification_channel_chat
            }
    }

    /**
     * Debug builds send the developer token set by [DEVELOPER_TOKEN_PROPERTY]; release builds none.
     */
    override fun pushDeveloperMode(): String =
        if (buildInfo.isDebug) System.getProperty(DEVELOPER_TOKEN_PROPERTY).orEmpty() else ""

    override val isEnabledDeferredDeepLinks: Boolean = true

    override fun isUserFeatureEnabled(): Boolean = true

    override fun isCallSupportNumberWithQuotes(): Boolean = false

    override fun restoreAccessUrl(): String = "https://${dataSourceHost()}/account/restore"

    override fun securityLinks(): AppFeatureConfig.SecurityLinks = object : AppFeatureConfig.SecurityLinks {
        override fun url(): String = "https://${dataSourceHost()}/article/security"
    }

    override fun termsOfUseUrl(): String = "https://${dataSourceHost()}/article/terms"

    override fun pushConfig(): AppFeatureConfig.PushConfig = object : AppFeatureConfig.PushConfig {
        override fun isEnabledForCurrentBuildType(): Boolean = !buildInfo.isDebug || pushDeveloperMode().isNotEmpty()
    }

    private companion object {
        const val DEVELOPER_TOKEN_PROPERTY = "app.push.developer_token"
    }
}
