/*
 * Checks the services list and a service's FAQ at the data level, with no screen, against a fake
 * HTTP server. Each test instance points the API host at its own server and installs the app scope
 * bindings in its constructor, so every test starts from fresh bindings. tearDown resets all
 * scopes and closes the server. The list test goes through TordeZoFacade's api, and the FAQ test
 * takes the repository from the facade's scope while switching the shadow network between online
 * and offline.
 */
package ru.hh.applicant.feature.elvivo

import app.apiconfig.ServerAppScope
import android.content.Context
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.faq.data.ApplicantServiceFAQRepository
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore
import servicesdeps.TordeZoDeps
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class TordeZoServicesTest {

    private val server = ApplicantServer().start()

    /**
     * JUnit builds a new instance for each test, so this runs before every test, after the server
     * field has started.
     */
    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                // Nothing is asked of the host, the remote config or the country on the list's path.
                bind<TordeZoDeps>().toInstance(fake<TordeZoDeps>())
                bind<ApplicantRemoteConfig>().toInstance(fake<ApplicantRemoteConfig>())
                bind<CountryCodeRepository>().toInstance(fake<CountryCodeRepository>())
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
                bind<DataSourceDeps>().toInstance(object : DataSourceDeps {
                    override fun getDataSourceName() = "site.example"
                })
                bind<UriSourceDeps>().toInstance(object : UriSourceDeps {
                    override fun getBaseUrl() = "site.example"
                })
            },
        )
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        server.close()
    }

    @Test
    fun `the services list is the server's for the site's host, and an active one is remembered`() {
        server.store.addApplicantService(
            ServerStore.ApplicantService(id = "resume_audit", name = "Resume audit", url = "https://site.example/audit", host = "site.example")
        )
        server.store.addApplicantService(
            ServerStore.ApplicantService(id = "vacancy_stats", name = "Vacancy stats", url = "https://site.example/stats", host = "site.example", active = true)
        )
        // This stores the same id under another host, and the expected list leaves it out. So only
        // services for site.example, the host both data source bindings report, come back.
        server.store.addApplicantService(
            ServerStore.ApplicantService(id = "resume_audit", name = "Audit elsewhere", url = "https://other.example/audit", host = "other.example")
        )
        val api = TordeZoFacade().api()
        // Nothing has been loaded yet, so no service is known to be active.
        assertFalse(api.hasActiveServices())

        val services = api.loadServiceList(forceRemoteLoading = true).blockingGet()

        // The two site.example services come back in the order they were stored.
        assertEquals(listOf("Resume audit", "Vacancy stats"), services.map { it.name })
        // A fresh facade still reports the active service, so the remembered state outlives the
        // api instance it was loaded through.
        assertTrue(TordeZoFacade().api().hasActiveServices())
    }

    @Test
    fun `a service's FAQ is the server's for the site's host, and none is asked for offline`() {
        server.store.addApplicantServiceFaq(
            ServerStore.ApplicantServiceFaq(
                serviceId = "resume_audit",
                host = "site.example",
                howItWorks = listOf("Choose a resume", "Get the expert's comments"),
                questions = listOf("How long?" to "Two days"),
            )
        )
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        val online = ShadowNetworkCapabilities.newInstance()
        // Gives the active network the internet capability, so the repository sees the device as
        // online.
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivity.setNetworkCapabilities(manager.activeNetwork, online)
        val repository = TordeZoFacade().getScope().getInstance(ApplicantServiceFAQRepository::class.java)

        val faq = repository.getApplicantServiceFaqItems(ApplicantServiceId.RESUME_AUDIT).blockingGet()

        assertEquals(listOf("Choose a resume", "Get the expert's comments"), faq.howItWorks.map { it.text })
        assertEquals(listOf("How long?" to "Two days"), faq.faq.map { it.question to it.answer })
        // The server records each request as a method and path string.
        assertTrue(server.store.requests.contains("GET /applicant_services/resume_audit/faq"))

        val requestsBefore = server.store.requests.size
        // Null capabilities leave the active network without internet.
        connectivity.setNetworkCapabilities(manager.activeNetwork, null)
        repository.getApplicantServiceFaqItems(ApplicantServiceId.RESUME_AUDIT).test()
            .assertError(NoInternetConnectionException::class.java)
        // An unchanged request count shows that the offline check fails before any request is
        // sent.
        assertEquals(requestsBefore, server.store.requests.size)
    }

    private companion object {
        /**
         * This is the same scope name the other tests open.
         */
        const val APP_SCOPE = "AppScope"
    }
}
