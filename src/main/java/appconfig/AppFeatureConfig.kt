package appconfig

import config.CountryConfig
import ru.hh.android.app_feature_config.model.AboutAppScreenType
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp

/**
 * The build's feature settings: network hosts, API client data, dictionaries and switches that
 * differ between the app's packages.
 */
interface AppFeatureConfig {

    fun getNetworkConfig(): NetworkConfig

    fun getCountryConfig(): CountryConfig

    fun apiSettings(): ApiSettings

    fun isExperimentsEnabled(): Boolean

    /**
     * Whether the user may switch the app's language.
     */
    fun isLanguageSwitchEnabled(): Boolean

    /**
     * The key under which the remote config of this package is stored on the server.
     */
    fun getRemoteConfigValue(): String

    /**
     * The token a developer build sends in place of a real push token; empty when not set.
     */
    fun pushDeveloperMode(): String

    val appName: AppName

    fun getNotificationConfig(): NotificationConfig

    /**
     * Whether this package opens the links that reach it through an install referrer.
     */
    val isEnabledDeferredDeepLinks: Boolean

    fun pushConfig(): PushConfig

    /**
     * Whether the user component (the signed-in user's data) is turned on in this package.
     */
    fun isUserFeatureEnabled(): Boolean

    /**
     * Whether the support phone number is shown in quotes on the auth screens.
     */
    fun isCallSupportNumberWithQuotes(): Boolean

    fun restoreAccessUrl(): String

    fun securityLinks(): SecurityLinks

    fun termsOfUseUrl(): String

    interface SecurityLinks {
        /**
         * The page about keeping the account safe.
         */
        fun url(): String
    }

    interface PushConfig {
        /**
         * Whether this build gets pushes: release builds do, debug builds with a developer token.
         */
        fun isEnabledForCurrentBuildType(): Boolean

        /**
         * The title of a push that comes without one.
         */
        fun titleConfig(): TitleConfig
    }

    /**
     * Pages of this package's site.
     */
    fun helpUrl(): String

    fun aboutUrl(): String

    /**
     * Which about screen this package shows: the multi-country one or its own.
     */
    fun getAboutAppScreenType(): AboutAppScreenType

    fun getAppInfoConfig(): AppInfoConfig

    fun appConfig(): AppConfig

    fun getRegionConfig(): RegionConfig

    fun getAdvancedMenuConfig(): AdvancedMenuConfig

    fun resumeConfig(): ResumeConfig

    fun getAuthConfig(): AuthConfig

    fun texts(): Texts

    fun resources(): Resources

    /**
     * The app's settings in the profile: shown, and not expanded or selected at first.
     */
    fun isProfileSettingsEnabled(): Boolean

    fun isProfileSettingsSelected(): Boolean

    fun visibilityConfig(): VisibilityConfig

    fun displayConfig(): DisplayConfig

    /**
     * The skills verification.
     */
    fun dalleNor(): SwitchConfig

    /**
     * The features this package has.
     */
    val isBetaEnabled: Boolean

    val isCareerEnabled: Boolean

    val isDpsFeatureEnabled: Boolean

    fun isFeatureEnabled(): Boolean

    fun isFeatureAllowed(): Boolean

    fun isFeatureVisible(): Boolean

    fun isFeatureAvailable(): Boolean

    fun isFeatureSupported(): Boolean

    fun isAuthFeatureEnabled(): Boolean

    fun isRateAppFeatureEnabled(): Boolean

    fun isInactiveZennoToShown(): Boolean

    fun isPremium(): Boolean

    fun isVerificationEnabled(): Boolean

    fun isRaldaZoEnabled(): Boolean

    fun isProfileCompletionEnabled(): Boolean

    fun isOnlineEnabled(): Boolean

    fun isEmployerEvaluationEnabled(): Boolean

    fun isVeldeRaEnabled(): Boolean

    fun isTordeZoEnabled(): Boolean

    fun isAdvancedMenuEnabled(): Boolean

    /**
     * Whether the employers' app of this app's family is installed on the device.
     */
    fun isHrMobileInstalled(): Boolean

    /**
     * Whether links to this package's site are kept from opening as the app's own screens.
     */
    fun isDeepLinkDisabled(): Boolean

    /**
     * The kind of app this package is, as the server knows it.
     */
    fun getAppFeatureString(): String

    fun isDebugMode(): Boolean

    /**
     * This package's key in the outside analytics service; blank when the build has none.
     */
    fun analyticsApiKey(): String

    /**
     * A value a developer build starts with (the search text); null when not set.
     */
    fun getDebugValue(): String?

    interface TitleConfig {
        fun titleRes(): Int
    }

    interface SwitchConfig {
        fun isEnabled(): Boolean
    }

    interface StringConfig {
        fun getStringRes(): Int
    }

    interface AppInfoConfig {
        fun getIconRes(): Int
        fun getAppName(): StringConfig
    }

    interface AppConfig {
        fun branding(): Branding
    }

    interface Branding {
        fun appNameRes(): Int
    }

    interface RegionConfig {
        /**
         * The label that names where the data comes from.
         */
        fun getSourceLabel(): SourceLabel
    }

    interface SourceLabel {
        fun getTitleRes(): Int
    }

    interface AdvancedMenuConfig {
        fun isDebugMode(): Boolean

        /**
         * The other apps of this package's family that the menu offers.
         */
        fun getAvailableApps(): List<AdvancedMenuApp>
    }

    interface ResumeConfig {
        fun visibility(): TextConfig
    }

    interface TextConfig {
        fun textRes(): Int
    }

    interface AuthConfig {
        fun getTexts(): StringConfig
    }

    interface Texts {
        fun negotiationList(): TitleConfig
    }

    interface Resources {
        fun negotiationResult(): ResultTitleConfig
    }

    interface ResultTitleConfig {
        fun titleResId(): Int
    }

    interface VisibilityConfig {
        fun isShown(): Boolean
    }

    interface DisplayConfig {
        fun expansion(): ExpansionConfig
    }

    interface ExpansionConfig {
        fun isActive(): Boolean
    }

    interface NotificationConfig {
        fun getChatChannel(): NotificationChannelConfig
    }

    interface NotificationChannelConfig {
        fun getNameResId(): Int
    }

    interface NetworkConfig {
        /**
         * The host this package reads its data from.
         */
        fun getDataSourceName(): String

        /**
         * Hosts whose links open with the user's session already signed in.
         */
        fun getAutologinHosts(): List<String>
    }

    interface ApiSettings {
        fun clientInfo(): ClientInfo
        fun deviceType(): String
        fun os(): String
        fun protocol(): String
        fun androidSdk(): String
        fun deviceModel(): String
    }

    interface ClientInfo {
        fun appPackage(): String
        fun appVersion(): String

        /**
         * The token the API knows this client by.
         */
        fun clientToken(): String
    }
}
