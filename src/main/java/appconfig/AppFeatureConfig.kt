package appconfig

import config.CountryConfig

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
    }
}
