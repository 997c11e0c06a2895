package ru.hh.applicant.core.remote_config

import app.auth.AuthConfig
import app.autoresponse.AutoResponseConfig
import app.dps.config.DPSConfigItem
import auth.config.RemoteNativeAuthTypeConfig
import marketplace.MarketplacePreSaleConfig
import negotiationslist.NegotiationsListConfig
import resumepaidservices.ResumeVeldeRaConfig
import ru.hh.applicant.core.remote_config.model.kak_dela.KakDelaPollConfig
import ru.hh.applicant.core.remote_config.model.paid_services.VeldeRaConfig
import ru.hh.applicant.core.remote_config.model.platform_service.PlatformServiceConfig
import ru.hh.applicant.core.remote_config.model.search_history.SearchHistoryConfig
import ru.hh.applicant.core.remote_config.model.search_settings.SearchSettingsConfig
import ru.hh.applicant.core.remote_config.model.user_push.UserPushLogConfig
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.remote_config.model.salary_range.SalaryRangeConfig
import veldera.VeldeRaAvailabilityItem

/**
 * The applicant app's remote settings, as the server last sent them (ApplicantRemoteConfigImpl).
 */
interface ApplicantRemoteConfig : AppSettingsSource {

    val marketplacePreSaleConfig: MarketplacePreSaleConfig

    val jobsNearbyDefaultSearchRadiusInMetres: Double

    val authConfig: AuthConfig

    val autoResponseConfig: AutoResponseConfig

    val salaryRangeConfig: SalaryRangeConfig

    val kakDelaPollConfig: KakDelaPollConfig

    val searchHistoryConfig: SearchHistoryConfig

    val searchSettings: SearchSettingsConfig

    val enabledNativeSocialNetworks: RemoteNativeAuthTypeConfig

    /**
     * Whether links that reach the app through an install referrer are opened.
     */
    val isDeferredDeepLinkEnabled: Boolean

    val veldeRaAvailableConfig: List<VeldeRaAvailabilityItem>

    val clickMeAdvPlacesIds: List<String>

    val dPSConfig: List<DPSConfigItem>

    val negotiationsListConfig: NegotiationsListConfig

    val resumeVeldeRaConfig: ResumeVeldeRaConfig

    val userPushLogConfig: UserPushLogConfig

    val isAppRateAppEnabled: Boolean

    val userActivityThrottleTimeInSeconds: Long

    /**
     * Whether the platform services may be used; read anew on each call.
     */
    fun getPlatformServiceConfig(): PlatformServiceConfig

    /**
     * Search queries the search screen offers before the user types.
     */
    fun getSuggestions(): List<String>

    fun autoResponseConfig(): AutoResponseConfig

    /**
     * The paid services offered by the remote settings; none when the settings name none.
     */
    fun veldeRaConfig(): VeldeRaConfig
}
