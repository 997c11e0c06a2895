package ru.hh.applicant.feature.elvivo

import app.apiconfig.ServerAppScope
import android.content.Context
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import app.beldelia.model.BeldeLiaState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resumelist.AuthSource
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.shared.core.ui.framework.navigation.CancelScreen
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.data_source.region.CountryCodeRepository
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

/**
 * The services list as the program opens it (TordeZoApi's screen): the server's services, the
 * experts' ones under the marketplace and HH Pro added, and a tap handed to the host (a guest's after the sign-in).
 */
@RunWith(RobolectricTestRunner::class)
class TordeZoListScreenTest {

    private val server = ApplicantServer().start()
    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)
    private val calls = mutableListOf<String>()
    private val host = object : TordeZoDeps by fake<TordeZoDeps>() {
        override val isMarketplaceEnabled = true
        override val beldeLiaInfo = BeldeLiaState.Available(
            tariffId = "pro", isAvailable = true, price = "990", agreementUrl = null, profitsProofUrl = null,
            shareUrl = null, profits = null, serviceDetails = emptyList(), faq = null,
        )
        override fun openMentorList() {
            calls += "mentors"
        }
        override fun openBeldeLia() {
            calls += "hh pro"
        }
        override fun openLanding(serviceId: ApplicantServiceId) {
            calls += "landing ${serviceId.name}"
        }
        override fun openAuthScreen() {
            calls += "sign-in"
        }
        override fun observeAuth(): Observable<Pair<Int, Any>> = authResults
        override fun observeRefresh(): Observable<Unit> = refreshes
    }
    private val refreshes = PublishSubject.create<Unit>()
    private val authResults = PublishSubject.create<Pair<Int, Any>>()
    private var signedIn = true

    @After
    fun tearDown() {
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the experts' services stand under the marketplace, HH Pro comes second, and taps go to the host`() {
        val root = showList()

        assertEquals(listOf("service_marketplace", "service_hh_PRO", "service_resume_audit"), root.tags())
        listOf("service_marketplace", "service_hh_PRO").forEach { root.tap(it) }
        assertEquals(listOf("mentors", "hh pro"), calls)
    }

    @Test
    fun `a guest's tap goes to the sign-in first, and the service opens once signed in, not after a cancel`() {
        signedIn = false
        val root = showList()

        root.tap("service_resume_audit")
        assertEquals(listOf("sign-in"), calls)

        authResults.onNext(1 to CancelScreen())
        root.tap("service_resume_audit")
        signedIn = true
        authResults.onNext(1 to Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sign-in", "sign-in", "landing RESUME_AUDIT"), calls)
    }

    @Test
    fun `a sign-in change loads the list from the server again`() {
        val root = showList()
        server.store.addApplicantService(
            ServerStore.ApplicantService(id = "resume_target_employer", name = "Target employer", url = "https://site.example/t", host = "site.example")
        )

        refreshes.onNext(Unit)
        root.settle { root.tags().size == 4 }

        assertEquals(
            listOf("service_marketplace", "service_hh_PRO", "service_resume_audit", "service_resume_target_employer"),
            root.tags(),
        )
    }

    private fun showList(): RootForTest {
        listOf(
            ServerStore.ApplicantService(id = "complete_resume_consult_only", name = "Consultation", url = "https://site.example/c", host = "site.example", active = true),
            ServerStore.ApplicantService(id = "complete_resume_interview_practice", name = "Interview", url = "https://site.example/i", host = "site.example"),
            ServerStore.ApplicantService(id = "resume_audit", name = "Resume audit", url = "https://site.example/a", host = "site.example"),
            ServerStore.ApplicantService(id = "resume_renewal", name = "Renewal", url = "https://site.example/r", host = "site.example"),
        ).forEach(server.store::addApplicantService)
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope("AppScope").installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bind<TordeZoDeps>().toInstance(host)
                bind<AuthSource>().toInstance(object : AuthSource by fake<AuthSource>() {
                    override fun isUserLogged() = signedIn
                })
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

        val activity = activityController.setup().get()
        val fragment = TordeZoFacade().api().createVeldeRaScreen().createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
        root.settle { root.tags().isNotEmpty() }
        return root
    }

    private fun RootForTest.settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            measureAndLayoutForTest()
        }
    }

    private fun RootForTest.tags() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    private fun RootForTest.tap(tag: String) {
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RootForTest.nodes(): List<SemanticsNode> = semanticsOwner.unmergedRootSemanticsNode.all()

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
}
