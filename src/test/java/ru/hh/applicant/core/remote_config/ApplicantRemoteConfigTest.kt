/*
 * Builds ApplicantRemoteConfig from a Toothpick scope that holds the app's modules, against an
 * ApplicantServer. The server's host is set as a system property before those modules are
 * installed. The test stores settings on the server, checks the defaults before any update, then
 * runs updateNow and checks the parsed values. tearDown closes the scope, clears the property and
 * stops the server.
 */
package ru.hh.applicant.core.remote_config

import alnonex.ResourceSourceModule
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import config.ConfigModule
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
import ru.hh.android._mediator.shared_core.RemoteConfigDepsImpl
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.remote_config.model.user_push.UserPushLogConfig
import ru.hh.applicant.core.remote_config.model.user_push.UserPushLogStatus
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.remote_config.RemoteConfigDeps
import server.ApplicantServer
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import usergeo.UserGeoConfig

@RunWith(RobolectricTestRunner::class)
class ApplicantRemoteConfigTest {

    private val server = ApplicantServer().start()

    private val scope: Scope = Toothpick.openScope(SCOPE).apply {
        // The host is set before installModules, so it is already in place while the API modules
        // are being installed.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        installModules(
            AppModule(RuntimeEnvironment.getApplication()),
            FlavorModule("release", "gms"),
            GmsModule(),
            ResourceSourceModule(),
            RegionDiModule(),
            FeatureConfigModule(),
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            ConfigModule(),
            // SharedCoreModule binds it in the app.
            module { bind<RemoteConfigDeps>().toClass<RemoteConfigDepsImpl>() },
        )
    }

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the server's settings are read after an update, the app's own key first, an unreadable one as its default`() {
        server.store.putSetting("user_push_log_config", """{"period":60,"status":"disabled"}""")
        // Both keys are stored: the applicant key says enabled and must win over the shared key,
        // which says disabled.
        server.store.putSetting("user_push_log_config_applicant", """{"period":60,"status":"enabled"}""")
        server.store.putSetting("features_list", """["app_rate_app"]""")
        // This value is not JSON, so after the update userGeoConfig stays at its default.
        server.store.putSetting("user_tg_config", "not json")
        server.store.putSetting("paid_services_config", """["expert_resume","resume_marked"]""")
        val config = scope.getInstance(ApplicantRemoteConfig::class.java)
        // Before updateNow, the config gives only defaults, even though the server already holds
        // the settings.
        assertEquals(UserPushLogConfig.default, config.userPushLogConfig)
        assertFalse(config.isAppRateAppEnabled)
        assertEquals(emptyList<BrileVoType>(), config.veldeRaConfig().availableServices())

        config.updateNow().blockingAwait()

        // This value comes from the applicant key, since the shared key's status is disabled.
        assertEquals(UserPushLogConfig(60, UserPushLogStatus.ENABLED), config.userPushLogConfig)
        assertTrue(config.isAppRateAppEnabled)
        // The stored service names map to their types in the order they were stored: expert_resume
        // to EXPERT_RESUME, then resume_marked to MARK_RESUME.
        assertEquals(listOf(BrileVoType.EXPERT_RESUME, BrileVoType.MARK_RESUME), config.veldeRaConfig().availableServices())
        assertEquals(UserGeoConfig.default, config.userGeoConfig)
        // No radius setting was stored, and the value is checked with a delta of 0.0, so it must
        // be exactly 1000.0.
        assertEquals(1000.0, config.jobsNearbyDefaultSearchRadiusInMetres, 0.0)
    }

    private companion object {
        const val SCOPE = "ApplicantRemoteConfigTest"
    }
}
