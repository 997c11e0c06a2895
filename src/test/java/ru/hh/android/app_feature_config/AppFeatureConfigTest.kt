package ru.hh.android.app_feature_config

import appconfig.AppFeatureConfig
import featureconfig.FeatureConfigModule
import flavor.FlavorModule
import flavor.GmsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import region.di.RegionDiModule
import ru.hh.android._mediator.shared_core.DataSourceDepsImpl
import ru.hh.android.provider.ApiConstantsProvider
import ru.hh.shared.core.data_source.host.AppHost
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.di.AppModule
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class AppFeatureConfigTest {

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
        assertTrue(scope.getInstance(AppFeatureConfig::class.java) is HhAppFeatureConfig)

        val constants = scope.getInstance(ApiConstantsProvider::class.java).get()

        assertEquals(RuntimeEnvironment.getApplication().packageName, constants.appPackage)
        assertEquals("android", constants.deviceType)
    }

    @Test
    fun `the data source follows the country the user chose`() {
        val deps = scope.getInstance(DataSourceDepsImpl::class.java)

        scope.getInstance(CountryCodeRepository::class.java).setCountryCode(CountryCode.KZ)

        assertEquals(AppHost.KZ.host, deps.getDataSourceName())
    }
}
