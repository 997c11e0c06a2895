/*
 * Runs BeldeLiaInfoFeatureFacade's API against an in-process ApplicantServer. It runs inside a
 * user scope that holds the core, API, config and resource modules plus the deps that
 * bindBeldeLiaDeps adds. Before the scope opens, the server is seeded with one user and a tariff,
 * and tearDown closes the scope and the server together. The first test follows the state stream
 * from a guest to a signed-in user through ApplicantAuthInteractor. The second builds site links
 * from the host the bound AppFeatureConfig reports and feeds them to the facade's deep-link
 * parser.
 */
package ru.hh.android._mediator.hh_pro

import app.apiconfig.ApiModulesFactory
import app.apiconfig.ServerAppScope
import app.apiconfig.TestApiConstantsProvider
import app.beldelia.model.BeldeLiaState
import appconfig.AppFeatureConfig
import appmodules.CoreModule
import beldelia.info.BeldeLiaInfoScreen
import commonmodules.ResourcesModule
import config.ConfigModule
import java.net.URI
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android._mediator.shared_core.RemoteConfigDepsImpl
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.remote_config.RemoteConfigDeps
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * HH PRO as the app's feature module binds its deps (the old resume list and the services read it through its
 * facade): offered to a signed-in applicant from the server, and its page's link opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class BeldeLiaInfoFeatureDepsImplTest {

    private val server = ApplicantServer().start().apply {
        store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
        store.proTariff = ServerStore.ProTariff(id = "t1", price = "990 ₽")
    }
    private val app = openUserScope(APP_SCOPE, server).apply {
        installModules(ResourcesModule(), CoreModule(), *ApiModulesFactory.createModules(TestApiConstantsProvider::class), ConfigModule(), module {
            bind<RemoteConfigDeps>().toClass<RemoteConfigDepsImpl>()
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            // As a singleton, every consumer in the scope shares one pagination feature instance.
            bind<ResumeListPaginationFeature>().singleton()
            bindBeldeLiaDeps()
        })
    }

    @After
    fun tearDown() = closeUserScope(APP_SCOPE, server)

    @Test
    fun `a guest is offered no HH PRO, and once signed in the server tariff is`() {
        val api = BeldeLiaInfoFeatureFacade().api()

        assertEquals(BeldeLiaState.Unavailable, api.observeBeldeLiaInfo().blockingFirst())
        // The request log is the assert message, so a failure shows every call made. A guest must
        // trigger no request whose path contains beldelia.
        assertFalse(server.store.requests.toString(), server.store.requests.any { "beldelia" in it })

        app.getInstance(ApplicantAuthInteractor::class.java).login("anna", "secret").blockingAwait()
        // After login the stream may emit other states first, so it waits for the first Available
        // one. The five-second timeout turns a stream that never offers it into an error instead
        // of a hung test.
        val offered = api.observeBeldeLiaInfo().filter { it is BeldeLiaState.Available }
            .timeout(5, TimeUnit.SECONDS).blockingFirst() as BeldeLiaState.Available

        assertEquals("t1", offered.tariffId)
        assertEquals("990 ₽", offered.price)
    }

    @Test
    fun `a link to the app's HH PRO page opens the HH PRO screen, other pages of the site don't`() {
        val host = app.getInstance(AppFeatureConfig::class.java).getNetworkConfig().getDataSourceName()
        val parser = BeldeLiaInfoFeatureFacade().api().getDeepLinkParser()

        // A trailing slash is accepted but the bare applicant-service prefix is not.
        // createDeepLink must yield exactly one command, because single throws on zero or several.
        assertTrue(parser.canHandle(URI("https://$host/applicant-service/pro/")))
        assertFalse(parser.canHandle(URI("https://$host/applicant-service")))
        val command = parser.createDeepLink(URI("https://$host/applicant-service/pro")).commands().single()
        assertTrue(command.toString(), command.target is BeldeLiaInfoScreen.Container)
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
