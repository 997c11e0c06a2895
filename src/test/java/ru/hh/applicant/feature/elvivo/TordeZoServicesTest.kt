package ru.hh.applicant.feature.elvivo

import android.content.Context
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
                bind<SchedulersProvider>().toInstance(Immediate)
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
        Toothpick.closeScope(APP_SCOPE)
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
        server.store.addApplicantService(
            ServerStore.ApplicantService(id = "resume_audit", name = "Audit elsewhere", url = "https://other.example/audit", host = "other.example")
        )
        val api = TordeZoFacade().api()
        assertFalse(api.hasActiveServices())

        val services = api.loadServiceList(forceRemoteLoading = true).blockingGet()

        assertEquals(listOf("Resume audit", "Vacancy stats"), services.map { it.name })
        assertTrue(TordeZoFacade().api().hasActiveServices())
    }

    private object Immediate : SchedulersProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun backgroundScheduler() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
        override fun ui() = Schedulers.trampoline()
        override fun mainThread() = Schedulers.trampoline()
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
