/*
 * Configures the Zarplata variant. Every URL and network member of the shared config uses the
 * fixed Russian host, and the variant has its own remote config key and about screen type.
 */
package ru.hh.android.app_feature_config

import ru.hh.android.app_feature_config.model.AboutAppScreenType
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.shared.core.data_source.host.AppHost
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo

/**
 * The Zarplata package's config: it reads from the Russian host.
 */
class ZarplataAppConfig(
    buildInfo: BuildInfo,
    applicationInfoService: ApplicationInfoService,
) : PackageFeatureConfig(buildInfo, applicationInfoService) {

    override fun dataSourceHost(): String = AppHost.RU.host

    override fun getRemoteConfigValue(): String = "applicant_zarplata"

    override fun getAboutAppScreenType(): AboutAppScreenType = AboutAppScreenType.ZP

    /**
     * An empty list, so the advanced menu offers no companion apps.
     */
    override fun availableApps(): List<AdvancedMenuApp> = emptyList()
}
