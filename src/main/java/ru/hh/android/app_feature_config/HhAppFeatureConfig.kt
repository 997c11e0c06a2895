package ru.hh.android.app_feature_config

import ru.hh.android.app_feature_config.model.AboutAppScreenType
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.shared.core.data_source.host.AppHost
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import ru.hh.shared.core.platform_services.common.PlatformServices

/**
 * The main package's config: it reads from the host of the country the user chose.
 */
class HhAppFeatureConfig(
    buildInfo: BuildInfo,
    private val countryCodeSource: CountryCodeRepository,
    platformServices: PlatformServices,
    applicationInfoService: ApplicationInfoService,
) : PackageFeatureConfig(buildInfo, applicationInfoService) {

    /**
     * A country without a site of its own reads from the Russian one.
     */
    override fun dataSourceHost(): String {
        val country = countryCodeSource.getCurrentCountryCode()
        return AppHost.entries.firstOrNull { it.name == country.name }?.host ?: AppHost.RU.host
    }

    override fun getRemoteConfigValue(): String = "applicant"

    override fun getAboutAppScreenType(): AboutAppScreenType = AboutAppScreenType.MULTI_COUNTRY

    override fun availableApps(): List<AdvancedMenuApp> = listOf(AdvancedMenuApp.HR_MOBILE_HH, AdvancedMenuApp.SETKA, AdvancedMenuApp.CALENDAR)
}
