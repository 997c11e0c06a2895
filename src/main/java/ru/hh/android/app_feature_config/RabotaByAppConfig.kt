/*
 * Configures the Belarus variant. Its host is fixed, so every URL and network member of the shared
 * config points at the Belarus site whatever country is chosen. It also supplies its own remote
 * config key, its about screen type and one companion app for the advanced menu.
 */
package ru.hh.android.app_feature_config

import ru.hh.android.app_feature_config.model.AboutAppScreenType
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.shared.core.data_source.host.AppHost
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import ru.hh.shared.core.platform_services.common.PlatformServices

/**
 * The Belarus package's config: it always reads from the Belarus host.
 */
class RabotaByAppConfig(
    buildInfo: BuildInfo,
    platformServices: PlatformServices,
    applicationInfoService: ApplicationInfoService,
) : PackageFeatureConfig(buildInfo, applicationInfoService) {

    /**
     * A constant host, so no country lookup happens here, unlike in HhAppFeatureConfig.
     */
    override fun dataSourceHost(): String = AppHost.BY.host

    override fun getRemoteConfigValue(): String = "applicant_by"

    override fun getAboutAppScreenType(): AboutAppScreenType = AboutAppScreenType.BY

    override fun availableApps(): List<AdvancedMenuApp> = listOf(AdvancedMenuApp.HR_MOBILE_RABOTA_BY)
}
