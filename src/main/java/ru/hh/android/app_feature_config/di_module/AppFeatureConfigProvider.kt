/*
 * Picks the feature configuration to use from the installed package and supplies it as an
 * injectable provider. get runs the package checks in a fixed order and builds one of three config
 * types. Each type gets only the dependencies it takes: HhAppFeatureConfig alone gets the country
 * code repository, and ZarplataAppConfig gets no platform services. Every call to get builds a new
 * instance.
 */
package ru.hh.android.app_feature_config.di_module

import appconfig.AppFeatureConfig
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import ru.hh.android.app_feature_config.HhAppFeatureConfig
import ru.hh.android.app_feature_config.RabotaByAppConfig
import ru.hh.android.app_feature_config.ZarplataAppConfig
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.PackageSource
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.platform_services.common.PlatformServices
import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class AppFeatureConfigProvider(
    private val packageSource: PackageSource,
    private val countryCodeSource: CountryCodeRepository,
    private val platformServices: PlatformServices,
    private val buildInfo: BuildInfo,
    private val applicationInfoService: ApplicationInfoService
) : Provider<AppFeatureConfig> {

    /**
     * The branches are tried from top to bottom, so if more than one package check were true, the
     * first match would decide the config.
     */
    override fun get(): AppFeatureConfig = when {
        packageSource.isHhruApplicant() -> HhAppFeatureConfig(
            buildInfo = buildInfo,
            countryCodeSource = countryCodeSource,
            platformServices = platformServices,
            applicationInfoService = applicationInfoService
        )

        packageSource.isRabotabyApp() -> RabotaByAppConfig(
            buildInfo = buildInfo,
            platformServices = platformServices,
            applicationInfoService = applicationInfoService
        )

        packageSource.isZarplataApplicant() -> ZarplataAppConfig(
            buildInfo = buildInfo,
            applicationInfoService = applicationInfoService
        )

        else -> {
            // A package that none of the three checks recognises throws IllegalStateException
            // here, since error throws it. There is no default config.
            error("Неизвестный тип приложения")
        }
    }
}
