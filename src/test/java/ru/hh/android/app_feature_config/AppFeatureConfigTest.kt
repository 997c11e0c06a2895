/*
 * Checks the app's feature configuration: the config class DI provides, the client data sent to
 * the API, the data source host for a chosen country, and per-package about screens, URLs and
 * family apps. A Toothpick scope built from the app, flavor, GMS, region and feature config
 * modules supplies shared pieces. configOf builds a fresh config through AppFeatureConfigProvider
 * for a package name and build type set by the test, so one run can compare several apps.
 */
package ru.hh.android.app_feature_config

import android.content.ContextWrapper
import appconfig.AppFeatureConfig
import featureconfig.FeatureConfigModule
import flavor.FlavorModule
import flavor.GmsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import region.di.RegionDiModule
import ru.hh.android._mediator.shared_core.DataSourceDepsImpl
import ru.hh.android.app_feature_config.di_module.AppFeatureConfigProvider
import ru.hh.android.app_feature_config.model.AboutAppScreenType
import ru.hh.android.provider.ApiConstantsProvider
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.shared.core.data_source.host.AppHost
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.PackageSourceImpl
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.di.AppModule
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class AppFeatureConfigTest {

    /**
     * Release build of the gms flavor. Each test instance opens the scope, and tearDown closes it
     * by the same name.
     */
    private val scope = Toothpick.openScope("AppFeatureConfigTest").apply {
        installModules(
            AppModule(RuntimeEnvironment.getApplication()),
            FlavorModule("release", "gms"),
            GmsModule(),
            RegionDiModule(),
            FeatureConfigModule(),
        )
    }

    @After
    fun tearDown() {
        Toothpick.closeScope("AppFeatureConfigTest")
    }

    @Test
    fun `the running package gets its config and sends its own client data`() {
        // The running Robolectric app's package resolves to HhAppFeatureConfig.
        assertTrue(scope.getInstance(AppFeatureConfig::class.java) is HhAppFeatureConfig)

        val constants = scope.getInstance(ApiConstantsProvider::class.java).get()

        // The package sent to the API is the running app's own.
        assertEquals(RuntimeEnvironment.getApplication().packageName, constants.appPackage)
        assertEquals("android", constants.deviceType)
    }

    @Test
    fun `the data source follows the country the user chose`() {
        val deps = scope.getInstance(DataSourceDepsImpl::class.java)

        // Setting the country through the repository is enough for the data source deps to report
        // the KZ host.
        scope.getInstance(CountryCodeRepository::class.java).setCountryCode(CountryCode.KZ)

        assertEquals(AppHost.KZ.host, deps.getDataSourceName())
    }

    @Test
    fun `each package answers with its own site, about screen and family apps`() {
        // Only the package name differs between these three. The other inputs come from the same
        // scope.
        val hh = configOf("ru.hh.android")
        val rabotaBy = configOf("by.rabota.android")
        val zarplata = configOf("ru.zarplata.android")

        assertEquals(
            listOf(AboutAppScreenType.MULTI_COUNTRY, AboutAppScreenType.BY, AboutAppScreenType.ZP),
            listOf(hh, rabotaBy, zarplata).map { it.getAboutAppScreenType() },
        )
        assertEquals("https://${AppHost.BY.host}/help", rabotaBy.helpUrl())
        assertEquals("https://${AppHost.RU.host}/about", zarplata.aboutUrl())
        // hh lists HR_MOBILE_HH, possibly among others. rabotaBy lists only its own HR app, and
        // zarplata lists none.
        assertTrue(AdvancedMenuApp.HR_MOBILE_HH in hh.getAdvancedMenuConfig().getAvailableApps())
        assertEquals(listOf(AdvancedMenuApp.HR_MOBILE_RABOTA_BY), rabotaBy.getAdvancedMenuConfig().getAvailableApps())
        assertEquals(emptyList<AdvancedMenuApp>(), zarplata.getAdvancedMenuConfig().getAvailableApps())
        assertEquals("applicant_by", rabotaBy.getAppFeatureString())
    }

    @Test
    fun `only a debug build is in debug mode`() {
        assertFalse(configOf("ru.hh.android").getAdvancedMenuConfig().isDebugMode())
        // Debug mode follows the build type alone: the same package reports it only when built as
        // debug.
        assertTrue(configOf("ru.hh.android", buildType = "debug").getAdvancedMenuConfig().isDebugMode())
    }

    /**
     * The default build type is release, matching the scope's FlavorModule.
     */
    private fun configOf(packageName: String, buildType: String = "release"): AppFeatureConfig {
        // Only the package name is overridden. Everything else comes from the Robolectric
        // application.
        val context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getPackageName(): String = packageName
        }
        // Built directly on each call rather than taken from the scope, so the package and build
        // type given here take effect.
        return AppFeatureConfigProvider(
            PackageSourceImpl(context),
            scope.getInstance(CountryCodeRepository::class.java),
            scope.getInstance(PlatformServices::class.java),
            BuildInfo(buildType),
            scope.getInstance(ApplicationInfoService::class.java),
        ).get()
    }
}
