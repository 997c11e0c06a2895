/*
 * Exposes applicant-side remote configuration values as typed properties and functions, each built
 * by one call to the inherited loadDomainConfig. Every call passes a remote key string, a
 * kotlinx.serialization serializer for the network shape, a convert function that turns the parsed
 * value into the domain type, and a lambda given as the fallback value. The getters have no
 * backing fields, so each read calls loadDomainConfig again and this class stores no result of its
 * own. Most converters are created inside the getter. Three are injected through the constructor,
 * and one feature flag is answered by looking up a string in a shared list.
 */
package ru.hh.applicant.core.remote_config

import app.auth.AuthConfig
import app.autoresponse.AutoResponseConfig
import chatconfig.ChatConfig
import app.dps.config.DPSConfigItem
import forceupdate.ForceUpdateConfig
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import marketplace.MarketplacePreSaleConfig
import auth.config.RemoteNativeAuthTypeConfig
import negotiationslist.NegotiationsListConfig
import veldera.VeldeRaAvailabilityItem
import resumeconverter.ResumeVeldeRaConfigConverter
import resumepaidservices.ResumeVeldeRaConfig
import ru.hh.applicant.core.remote_config.model.auth_config.converter.AuthConfigConverter
import ru.hh.applicant.core.remote_config.model.auth_config.network.AuthConfigNetwork
import ru.hh.applicant.core.remote_config.model.auto_response.converter.AutoResponseConfigConverter
import ru.hh.applicant.core.remote_config.model.auto_response.network.AutoResponseConfigNetwork
import ru.hh.applicant.core.remote_config.model.deferred_deeplink.DeferredDeepLinkConfigNetwork
import ru.hh.applicant.core.remote_config.model.kak_dela.KakDelaPollConfig
import ru.hh.applicant.core.remote_config.model.kak_dela.converter.KakDelaPollConfigConverter
import ru.hh.applicant.core.remote_config.model.kak_dela.network.KakDelaPollConfigNetwork
import ru.hh.applicant.core.remote_config.model.native_auth.converter.RemoteNativeAuthTypeConverter
import ru.hh.applicant.core.remote_config.model.native_auth.network.RemoteNativeAuthTypeConfigNetwork
import ru.hh.applicant.core.remote_config.model.negotiations_list.converter.NegotiationsListConfigConverter
import ru.hh.applicant.core.remote_config.model.negotiations_list.network.NegotiationsListConfigNetwork
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.remote_config.model.paid_services.VeldeRaConfig
import ru.hh.applicant.core.remote_config.model.paid_services.converter.VeldeRaAvailabilityConverter
import ru.hh.applicant.core.remote_config.model.paid_services.network.VeldeRaAvailabilityNetwork
import ru.hh.applicant.core.remote_config.model.platform_service.PlatformServiceConfig
import ru.hh.applicant.core.remote_config.model.platform_service.PlatformServiceConfigNetwork
import ru.hh.applicant.core.remote_config.model.pre_sale.converter.MarketplacePreSaleConfigConverter
import ru.hh.applicant.core.remote_config.model.pre_sale.network.MarketplacePreSaleConfigNetwork
import ru.hh.applicant.core.remote_config.model.resume_paid_services.network.ResumeVeldeRaConfigNetwork
import ru.hh.applicant.core.remote_config.model.search_settings.SearchSettingsConfig
import ru.hh.applicant.core.remote_config.model.search_history.SearchHistoryConfig
import ru.hh.applicant.core.remote_config.model.search_history.converter.SearchHistoryConfigConverter
import ru.hh.applicant.core.remote_config.model.search_history.network.SearchHistoryConfigNetwork
import ru.hh.applicant.core.remote_config.model.user_push.UserPushLogConfig
import ru.hh.applicant.core.remote_config.model.user_push.converter.UserPushLogConfigConverter
import ru.hh.applicant.core.remote_config.model.user_push.network.UserPushLogConfigNetwork
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.PackageSource
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import ru.hh.shared.core.remote_config.BaseAppSettings
import ru.hh.shared.core.remote_config.RemoteConfigDeps
import ru.hh.shared.core.remote_config.data.local.AppSettingsStorage
import ru.hh.shared.core.remote_config.data.remote.AppSettingsApi
import ru.hh.shared.core.remote_config.model.apps_flyer.AppsFlyerUninstallConfig
import ru.hh.shared.core.remote_config.model.apps_flyer.converter.AppsFlyerUninstallConfigConverter
import ru.hh.shared.core.remote_config.model.apps_flyer.network.AppsFlyerUninstallConfigNetwork
import ru.hh.shared.core.remote_config.model.chat.converter.ChatConfigConverter
import ru.hh.shared.core.remote_config.model.chat.network.ChatConfigNetwork
import ru.hh.shared.core.remote_config.model.dps.converter.DPSConfigConverter
import ru.hh.shared.core.remote_config.model.dps.network.DPSConfigItemNetwork
import ru.hh.shared.core.remote_config.model.force_update.mapping.ForceUpdateConfigConverter
import ru.hh.shared.core.remote_config.model.force_update.network.ForceUpdateConfigNetwork
import ru.hh.shared.core.remote_config.model.new_employment.NewEmploymentFieldsNetwork
import ru.hh.shared.core.remote_config.model.salary_range.SalaryRangeConfig
import ru.hh.shared.core.remote_config.model.salary_range.SalaryRangeConfigConverter
import ru.hh.shared.core.remote_config.model.salary_range.SalaryRangeNetworkConfig
import ru.hh.shared.core.remote_config.model.user_geo.converter.UserGeoConfigConverter
import ru.hh.shared.core.remote_config.model.user_geo.network.UserGeoConfigNetwork
import ru.hh.shared.core.remote_config.model.user_x.UserXConfigModel
import ru.hh.shared.core.remote_config.model.user_x.converter.UserXConfigConverter
import ru.hh.shared.core.remote_config.model.user_x.network.UserXConfigNetwork
import ru.hh.shared.core.remote_config.model.ux_feedback.converter.UxFeedbackConfigConverter
import ru.hh.shared.core.remote_config.model.ux_feedback.network.UxFeedbackConfigNetwork
import ru.hh.shared.core.remote_config.model.warning_dialog.WarningDialogConfigConverter
import ru.hh.shared.core.remote_config.model.warning_dialog.WarningDialogConfigNetwork
import toothpick.InjectConstructor
import usergeo.UserGeoConfig
import uxfeedback.UxFeedbackConfig
import warningdialog.WarningDialogConfig

/**
 * Built by Toothpick through the annotated constructor. Parameters without val are only forwarded
 * to BaseAppSettings. packageSource is both forwarded and kept as a field, because the
 * clickMeAdvPlacesIds fallback reads it later. The three converter fields are used as bound
 * references in their getters.
 */
@InjectConstructor
internal class ApplicantRemoteConfigImpl(
    buildInfo: BuildInfo,
    appSettingsApi: AppSettingsApi,
    countryCodeSource: CountryCodeRepository,
    appSettingsStorage: AppSettingsStorage,
    applicationInfoService: ApplicationInfoService,
    deps: RemoteConfigDeps,
    private val packageSource: PackageSource,
    private val userGeoConfigConverter: UserGeoConfigConverter,
    private val forceUpdateConfigConverter: ForceUpdateConfigConverter,
    private val appsFlyerUninstallConfigConverter: AppsFlyerUninstallConfigConverter
) : ApplicantRemoteConfig, BaseAppSettings(
    buildInfo,
    packageSource,
    applicationInfoService,
    appSettingsApi,
    countryCodeSource,
    appSettingsStorage,
    deps
) {

    /**
     * Pattern used throughout: the key names the remote entry, the serializer parses it into the
     * network model, the converter maps that model to the domain type, and the last lambda
     * supplies the useAsFallback value. Here a new converter instance is created on every read.
     */
    override val marketplacePreSaleConfig: MarketplacePreSaleConfig
        get() = loadDomainConfig(
            "marketplace_pre_sale_config",
            MarketplacePreSaleConfigNetwork.serializer(),
            MarketplacePreSaleConfigConverter()::convert,
            { MarketplacePreSaleConfigConverter.default }
        )

    /**
     * The explicit type arguments fix both the parsed and the returned type to Double. The value
     * needs no mapping, so convert is the identity. The fallback is 1000.0.
     */
    override val jobsNearbyDefaultSearchRadiusInMetres: Double
        get() = loadDomainConfig<Double, Double>(
            "jobs_nearby_default_search_radius_in_metres",
            Double.serializer(),
            { it },
            { 1000.0 }
        )

    /**
     * The remote key matches the property name. Renaming the property does not change the key that
     * is read.
     */
    override val authConfig: AuthConfig
        get() = loadDomainConfig(
            "auth_config",
            AuthConfigNetwork.serializer(),
            AuthConfigConverter()::convert,
            { AuthConfig.default }
        )

    /**
     * The remote key carries an applicant suffix that the property name lacks, so the two must be
     * changed separately.
     */
    override val autoResponseConfig: AutoResponseConfig
        get() = loadDomainConfig(
            "auto_response_config_applicant",
            AutoResponseConfigNetwork.serializer(),
            AutoResponseConfigConverter()::convert,
            { AutoResponseConfigConverter.defaultConfig }
        )

    /**
     * Delegates to the property getter, so every call repeats the lookup and conversion.
     */
    override fun autoResponseConfig(): AutoResponseConfig = autoResponseConfig

    /**
     * The remote value is a plain list of string keys. Each key is mapped through
     * BrileVoType.findByKey in order, so the resulting list has one entry per key. The fallback is
     * a config wrapping an empty list.
     */
    override fun veldeRaConfig(): VeldeRaConfig =
        loadDomainConfig(
            "paid_services_config",
            ListSerializer(String.serializer()),
            { keys -> VeldeRaConfig(keys.map(BrileVoType::findByKey)) },
            { VeldeRaConfig(emptyList()) }
        )

    /**
     * Identity conversion of a string list. An empty list is the fallback, so callers get a list
     * and never null from this function.
     */
    override fun getSuggestions(): List<String> =
        loadDomainConfig(
            "search_suggestions",
            ListSerializer(String.serializer()),
            { it },
            { emptyList() }
        )

    /**
     * Reads the applicant-specific salary range key and maps it with a converter created per read.
     */
    override val salaryRangeConfig: SalaryRangeConfig
        get() = loadDomainConfig(
            "salary_range_config_applicant",
            SalaryRangeNetworkConfig.serializer(),
            SalaryRangeConfigConverter()::convert,
            { SalaryRangeConfig.default }
        )

    /**
     * Converter and fallback follow the same pattern. ChatConfig.default is the fallback value.
     */
    override val chatConfig: ChatConfig
        get() = loadDomainConfig(
            "chat_config",
            ChatConfigNetwork.serializer(),
            ChatConfigConverter()::convert,
            { ChatConfig.default }
        )

    /**
     * The first argument is named and the rest are positional. This compiles because each stays in
     * its declared position. The fallback comes from KakDelaPollConfig.getEnabled().
     */
    override val kakDelaPollConfig: KakDelaPollConfig
        get() = loadDomainConfig(
            name = "kak_dela_poll_config",
            KakDelaPollConfigNetwork.serializer(),
            KakDelaPollConfigConverter()::convert,
            { KakDelaPollConfig.getEnabled() }
        )

    /**
     * This converter is referenced through fromNetwork rather than convert. The key differs from
     * the property name.
     */
    override val searchHistoryConfig: SearchHistoryConfig
        get() = loadDomainConfig(
            "search_history_cards_feature_config",
            SearchHistoryConfigNetwork.serializer(),
            SearchHistoryConfigConverter()::fromNetwork,
            { SearchHistoryConfig.default }
        )

    /**
     * Uses the injected converter instance instead of creating one. The fallback is a freshly
     * constructed AppsFlyerUninstallConfig with its constructor defaults.
     */
    override val appsFlyerUninstallsTrackingConfig: AppsFlyerUninstallConfig
        get() = loadDomainConfig(
            "apps_flyer_uninstall_config_applicant",
            AppsFlyerUninstallConfigNetwork.serializer(),
            appsFlyerUninstallConfigConverter::convert,
            { AppsFlyerUninstallConfig() }
        )

    /**
     * The remote key user_tg_config does not match the property name, so search for it by key when
     * tracing this value. The converter is the injected one.
     */
    override val userGeoConfig: UserGeoConfig
        get() = loadDomainConfig(
            "user_tg_config",
            UserGeoConfigNetwork.serializer(),
            userGeoConfigConverter::convert,
            { UserGeoConfig.default }
        )

    /**
     * The fallback is a new UxFeedbackConfig built with its constructor defaults, not a shared
     * default instance.
     */
    override val uxFeedbackConfig: UxFeedbackConfig
        get() = loadDomainConfig(
            "ux_feedback_config",
            UxFeedbackConfigNetwork.serializer(),
            UxFeedbackConfigConverter()::convert,
            { UxFeedbackConfig() }
        )

    /**
     * RemoteNativeAuthTypeConfig.EMPTY serves as the fallback for the enabled social network set.
     */
    override val enabledNativeSocialNetworks: RemoteNativeAuthTypeConfig
        get() = loadDomainConfig(
            "enabled_native_social_networks",
            RemoteNativeAuthTypeConfigNetwork.serializer(),
            RemoteNativeAuthTypeConverter()::convert,
            { RemoteNativeAuthTypeConfig.EMPTY }
        )

    /**
     * Read from the status_config key through the injected converter. The fallback is
     * ForceUpdateConfig.getDefault().
     */
    override val forceUpdateConfig: ForceUpdateConfig
        get() = loadDomainConfig(
            "status_config",
            ForceUpdateConfigNetwork.serializer(),
            forceUpdateConfigConverter::convert,
            { ForceUpdateConfig.getDefault() }
        )

    /**
     * SearchSettingsConfig is itself serializable and acts as both network and domain type, so
     * convert is the identity. The fallback is a default-constructed instance.
     */
    override val searchSettings: SearchSettingsConfig
        get() = loadDomainConfig(
            "search_settings",
            SearchSettingsConfig.serializer(),
            { it },
            { SearchSettingsConfig() }
        )

    /**
     * Only the isEnabled flag of the parsed network object is kept. The fallback is false.
     */
    override val isDeferredDeepLinkEnabled: Boolean
        get() = loadDomainConfig(
            "deferred_deeplink_apps_flyer",
            DeferredDeepLinkConfigNetwork.serializer(),
            convert = { it.isEnabled },
            useAsFallback = { false }
        )

    /**
     * Wraps the parsed isEnabled flag in PlatformServiceConfig. PlatformServiceConfig.default is
     * the fallback.
     */
    override fun getPlatformServiceConfig(): PlatformServiceConfig =
        loadDomainConfig(
            "platform_service_config",
            PlatformServiceConfigNetwork.serializer(),
            { PlatformServiceConfig(it.isEnabled) },
            { PlatformServiceConfig.default }
        )

    /**
     * Parses availability data into a list of VeldeRaAvailabilityItem. The fallback list comes
     * from ApplicantRemoteConfigDefaults.
     */
    override val veldeRaAvailableConfig: List<VeldeRaAvailabilityItem>
        get() = loadDomainConfig(
            "paid_services_availability_config",
            VeldeRaAvailabilityNetwork.serializer(),
            VeldeRaAvailabilityConverter()::convert,
            { ApplicantRemoteConfigDefaults.defaultVeldeRaAvailability }
        )

    /**
     * Identity conversion of the remote string list. Only the fallback varies by package.
     */
    override val clickMeAdvPlacesIds: List<String>
        get() = loadDomainConfig(
            "click_me_adv_places_ids",
            ListSerializer(String.serializer()),
            { it },
            {
                // The package check runs inside the fallback lambda, at the moment the fallback is
                // produced, not when the object is constructed.
                if (packageSource.isHhPackage()) {
                    // When isHhPackage() is true, the predefined ids from
                    // ApplicantRemoteConfigDefaults are used.
                    ApplicantRemoteConfigDefaults.defaultClickMeAdvPlacesIds
                } else {
                    // Any other package gets no ids.
                    emptyList()
                }
            }
        )

    /**
     * The serializer parses a list of network items, and the converter maps the whole list at
     * once. The fallback list comes from ApplicantRemoteConfigDefaults.
     */
    override val dPSConfig: List<DPSConfigItem>
        get() = loadDomainConfig(
            "dps_config",
            ListSerializer(DPSConfigItemNetwork.serializer()),
            DPSConfigConverter()::convert,
            { ApplicantRemoteConfigDefaults.defaultDpsConfig }
        )

    /**
     * WarningDialogConfig.default is the fallback. The converter is created on every read.
     */
    override val warningDialogConfig: WarningDialogConfig
        get() = loadDomainConfig(
            "warning_dialog_config",
            WarningDialogConfigNetwork.serializer(),
            WarningDialogConfigConverter()::convert,
            { WarningDialogConfig.default }
        )

    /**
     * Same pattern. The key matches the property name.
     */
    override val negotiationsListConfig: NegotiationsListConfig
        get() = loadDomainConfig(
            "negotiations_list_config",
            NegotiationsListConfigNetwork.serializer(),
            NegotiationsListConfigConverter()::convert,
            { NegotiationsListConfig.default }
        )

    /**
     * Read from the resume_paid_services_config key. ResumeVeldeRaConfig.default is the fallback.
     */
    override val resumeVeldeRaConfig: ResumeVeldeRaConfig
        get() = loadDomainConfig(
            "resume_paid_services_config",
            ResumeVeldeRaConfigNetwork.serializer(),
            ResumeVeldeRaConfigConverter()::convert,
            { ResumeVeldeRaConfig.default }
        )

    /**
     * UserXConfigModel.default is the fallback value for this entry.
     */
    override val userXConfig: UserXConfigModel
        get() = loadDomainConfig(
            "user_x_config",
            UserXConfigNetwork.serializer(),
            UserXConfigConverter()::convert,
            { UserXConfigModel.default }
        )


    /**
     * Like the search history converter, this one exposes fromNetwork as its mapping function.
     */
    override val userPushLogConfig: UserPushLogConfig
        get() = loadDomainConfig(
            "user_push_log_config",
            UserPushLogConfigNetwork.serializer(),
            UserPushLogConfigConverter()::fromNetwork,
            { UserPushLogConfig.default }
        )

    /**
     * True only when the features list holds the exact string app_rate_app. The match is
     * case-sensitive. An empty list, including the empty fallback, yields false. Each read reloads
     * the whole list.
     */
    override val isAppRateAppEnabled: Boolean
        get() = featuresList.contains(IS_APP_RATE_APP_ENABLED)

    // общий список feature-флагов
    private val featuresList: List<String>
        get() = loadDomainConfig(
            "features_list",
            ListSerializer(String.serializer()),
            { it },
            { emptyList() }
        )

    /**
     * Only the isEnabled flag of the parsed object is kept, with false as the fallback.
     */
    override val isNewEmploymentFieldsEnabled: Boolean
        get() = loadDomainConfig(
            "new_employment_fields_config",
            NewEmploymentFieldsNetwork.serializer(),
            convert = { it.isEnabled },
            useAsFallback = { false }
        )

    /**
     * The literal 300 is typed as Long because the expected result type is Long. The value is a
     * count of seconds, per the key.
     */
    override val userActivityThrottleTimeInSeconds: Long
        get() = loadDomainConfig(
            "user_activity_throttle_time_in_seconds",
            Long.serializer(),
            { it },
            { 300 }
        )

    /**
     * Holds the feature-flag string matched against featuresList.
     */
    companion object {
        // Must match the entry in the remote features list exactly for isAppRateAppEnabled to
        // return true.
        private const val IS_APP_RATE_APP_ENABLED = "app_rate_app"
    }
}
