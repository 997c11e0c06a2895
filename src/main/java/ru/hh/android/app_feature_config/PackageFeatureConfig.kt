/*
 * Builds the app-wide feature config that the app's package variants share. Each subclass supplies
 * the data source host, the remote config key, the about screen type and the advanced menu's apps.
 * Every site URL and the network config are rebuilt from that host on each call. Debug mode, push
 * availability and the developer push token all follow buildInfo.isDebug. Most other members are
 * fixed flags or resource ids, and the dictionary filter is off. Nested configs are new anonymous
 * objects on each call, except apiSettings and appNameConfig, which are built once per config.
 */
package ru.hh.android.app_feature_config

import appconfig.AppFeatureConfig
import appconfig.AppName
import config.CountryConfig
import ru.hh.android.R
import ru.hh.android.app_feature_config.model.AboutAppScreenType
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.shared.core.data_source.region.PackageInfo
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo

/**
 * What the packages' configs share: the API client data, the app's name, the chat notification
 * channel, experiments, and no dictionary filter.
 * Each package gives the host it reads from and the key of its remote config.
 */
abstract class PackageFeatureConfig(
    private val buildInfo: BuildInfo,
    private val applicationInfoService: ApplicationInfoService,
) : AppFeatureConfig {

    /**
     * Built once at construction from the same ApplicationInfoService, so every apiSettings() call
     * returns this one instance.
     */
    private val apiSettings = AppApiSettings(applicationInfoService)

    /**
     * The label is read once, when the config is created, so a label change after that is not
     * reflected here.
     */
    override val appName: AppName = AppName.Custom(applicationInfoService.getAppLabel())

    /**
     * Not cached: the URL and network members call it again each time, so a subclass whose answer
     * changes follows the change at once. HhAppFeatureConfig is one such subclass, since it reads
     * the chosen country on each call.
     */
    protected abstract fun dataSourceHost(): String

    /**
     * The other apps of this package's family.
     */
    protected abstract fun availableApps(): List<AdvancedMenuApp>

    /**
     * The data source name and the only autologin host are both the current host, looked up on
     * each call rather than when the object is made.
     */
    override fun getNetworkConfig(): AppFeatureConfig.NetworkConfig = object : AppFeatureConfig.NetworkConfig {
        override fun getDataSourceName(): String = dataSourceHost()
        override fun getAutologinHosts(): List<String> = listOf(dataSourceHost())
    }

    /**
     * Dictionary filtering is off, and both its include and exclude lists are empty, so no entries
     * are filtered either way.
     */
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

    /**
     * Only the chat channel is configured here, and its visible name comes from the string
     * resource.
     */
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
        // Release builds always allow push. Debug builds allow it only when the developer token
        // property is set. For example, in a debug build with the property unset, orEmpty yields
        // an empty string, so this returns false.
        override fun isEnabledForCurrentBuildType(): Boolean = !buildInfo.isDebug || pushDeveloperMode().isNotEmpty()
        // The push title reuses the app name resource through title().
        override fun titleConfig(): AppFeatureConfig.TitleConfig = title(R.string.app_name)
    }

    private fun siteUrl(path: String): String = "https://${dataSourceHost()}/$path"

    override fun helpUrl(): String = siteUrl("help")

    override fun aboutUrl(): String = siteUrl("about")

    /**
     * Created once and handed out by every getAppInfoConfig object, so all of them share the same
     * StringConfig.
     */
    private val appNameConfig = object : AppFeatureConfig.StringConfig {
        override fun getStringRes(): Int = R.string.app_name
    }

    override fun getAppInfoConfig(): AppFeatureConfig.AppInfoConfig = object : AppFeatureConfig.AppInfoConfig {
        override fun getIconRes(): Int = R.drawable.config_app_icon
        override fun getAppName(): AppFeatureConfig.StringConfig = appNameConfig
    }

    override fun appConfig(): AppFeatureConfig.AppConfig = object : AppFeatureConfig.AppConfig {
        override fun branding(): AppFeatureConfig.Branding = object : AppFeatureConfig.Branding {
            override fun appNameRes(): Int = R.string.app_name
        }
    }

    override fun getRegionConfig(): AppFeatureConfig.RegionConfig = object : AppFeatureConfig.RegionConfig {
        override fun getSourceLabel(): AppFeatureConfig.SourceLabel = object : AppFeatureConfig.SourceLabel {
            override fun getTitleRes(): Int = R.string.config_source_label
        }
    }

    /**
     * The this@ qualifier is needed because the anonymous object declares its own isDebugMode; an
     * unqualified call would call itself forever. The outer method returns buildInfo.isDebug, and
     * the apps list comes from the subclass's availableApps.
     */
    override fun getAdvancedMenuConfig(): AppFeatureConfig.AdvancedMenuConfig = object : AppFeatureConfig.AdvancedMenuConfig {
        override fun isDebugMode(): Boolean = this@PackageFeatureConfig.isDebugMode()
        override fun getAvailableApps(): List<AdvancedMenuApp> = availableApps()
    }

    override fun resumeConfig(): AppFeatureConfig.ResumeConfig = object : AppFeatureConfig.ResumeConfig {
        override fun visibility(): AppFeatureConfig.TextConfig = object : AppFeatureConfig.TextConfig {
            override fun textRes(): Int = R.string.config_resume_visibility_query
        }
    }

    override fun getAuthConfig(): AppFeatureConfig.AuthConfig = object : AppFeatureConfig.AuthConfig {
        override fun getTexts(): AppFeatureConfig.StringConfig = object : AppFeatureConfig.StringConfig {
            override fun getStringRes(): Int = R.string.config_auth_text
        }
    }

    override fun texts(): AppFeatureConfig.Texts = object : AppFeatureConfig.Texts {
        override fun negotiationList(): AppFeatureConfig.TitleConfig = title(R.string.config_negotiation_list_title)
    }

    override fun resources(): AppFeatureConfig.Resources = object : AppFeatureConfig.Resources {
        override fun negotiationResult(): AppFeatureConfig.ResultTitleConfig = object : AppFeatureConfig.ResultTitleConfig {
            override fun titleResId(): Int = R.string.config_negotiation_result_title
        }
    }

    /**
     * Wraps a string resource id as a TitleConfig; pushConfig and texts both use it.
     */
    private fun title(id: Int): AppFeatureConfig.TitleConfig = object : AppFeatureConfig.TitleConfig {
        override fun titleRes(): Int = id
    }

    override fun isProfileSettingsEnabled(): Boolean = true

    override fun isProfileSettingsSelected(): Boolean = false

    override fun visibilityConfig(): AppFeatureConfig.VisibilityConfig = object : AppFeatureConfig.VisibilityConfig {
        // Follows isProfileSettingsEnabled, so a subclass that overrides that flag also changes
        // this answer.
        override fun isShown(): Boolean = isProfileSettingsEnabled()
    }

    override fun displayConfig(): AppFeatureConfig.DisplayConfig = object : AppFeatureConfig.DisplayConfig {
        override fun expansion(): AppFeatureConfig.ExpansionConfig = object : AppFeatureConfig.ExpansionConfig {
            override fun isActive(): Boolean = false
        }
    }

    override fun dalleNor(): AppFeatureConfig.SwitchConfig = object : AppFeatureConfig.SwitchConfig {
        // Follows isVerificationEnabled, so overriding that flag also switches this config.
        override fun isEnabled(): Boolean = isVerificationEnabled()
    }

    override val isBetaEnabled: Boolean = true

    override val isCareerEnabled: Boolean = true

    override val isDpsFeatureEnabled: Boolean = true

    override fun isFeatureEnabled(): Boolean = true

    override fun isFeatureAllowed(): Boolean = true

    override fun isFeatureVisible(): Boolean = true

    override fun isFeatureAvailable(): Boolean = true

    override fun isFeatureSupported(): Boolean = true

    override fun isAuthFeatureEnabled(): Boolean = true

    override fun isRateAppFeatureEnabled(): Boolean = true

    override fun isInactiveZennoToShown(): Boolean = false

    override fun isPremium(): Boolean = false

    override fun isVerificationEnabled(): Boolean = true

    override fun isRaldaZoEnabled(): Boolean = true

    override fun isProfileCompletionEnabled(): Boolean = true

    override fun isOnlineEnabled(): Boolean = true

    override fun isEmployerEvaluationEnabled(): Boolean = true

    override fun isVeldeRaEnabled(): Boolean = true

    override fun isTordeZoEnabled(): Boolean = true

    override fun isAdvancedMenuEnabled(): Boolean = true

    /**
     * Returns true if either employer app's package is installed. any checks them in list order
     * and stops at the first one found.
     */
    override fun isHrMobileInstalled(): Boolean =
        listOf(PackageInfo.HHRU_EMPLOYER, PackageInfo.RABOTABY_EMPLOYER)
            .any { applicationInfoService.isAppInstalled(it.packageName) }

    override fun isDeepLinkDisabled(): Boolean = false

    /**
     * The same value names this package's remote config.
     */
    override fun getAppFeatureString(): String = getRemoteConfigValue()

    /**
     * Also backs the advanced menu's debug mode, through getAdvancedMenuConfig.
     */
    override fun isDebugMode(): Boolean = buildInfo.isDebug

    /**
     * The build holds no key of the outside analytics service, so its tracker stays off.
     */
    override fun analyticsApiKey(): String = ""

    /**
     * Returns null when the property is unset. Unlike pushDeveloperMode, it is read in release
     * builds too.
     */
    override fun getDebugValue(): String? = System.getProperty(DEBUG_VALUE_PROPERTY)

    /**
     * The names of the JVM system properties that the config reads through System.getProperty.
     */
    private companion object {
        const val DEVELOPER_TOKEN_PROPERTY = "app.push.developer_token"
        const val DEBUG_VALUE_PROPERTY = "app.debug.search_text"
    }
}
