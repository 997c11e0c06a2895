/*
 * Drives the services list and a service's FAQ screen inside a plain FragmentActivity, against a
 * fake HTTP server, with the host's navigation, auth and refresh sources replaced by the test.
 * show() stocks the server, points the API host at it and installs the app scope bindings, and
 * only then adds the fragment. settle() idles the main looper until a condition holds, while
 * rows(), texts() and tap() read and click what the screen shows. Navigation calls land as labels
 * in calls, and the two subjects let a test push auth results and refresh signals.
 */
package ru.hh.applicant.feature.elvivo

import app.apiconfig.ServerAppScope
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import app.beldelia.model.BeldeLiaState
import navigation.ApplicantServicesRouter
import ru.hh.android._mediator.elvivo.ApplicantServicesRouterImpl
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.hh.android.R
import ru.hh.applicant.feature.elvivo.faq.facade.TordeZoFAQFeatureApi
import ru.hh.applicant.feature.elvivo.faq.presentation.model.TordeZoFAQParams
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
 * The services' screens as the program opens them: the list (TordeZoApi's screen: the server's services, the
 * experts' ones under the marketplace and HH Pro added, a tap handed to the host, a guest's after the sign-in)
 * and a service's FAQ (TordeZoFAQFeatureApi's screen).
 */
@RunWith(RobolectricTestRunner::class)
class TordeZoScreensTest {

    private val server = ApplicantServer().start()
    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)
    /**
     * Holds the labels of the host's navigation calls in call order. Tests compare the whole list,
     * so any unexpected extra call fails them.
     */
    private val calls = mutableListOf<String>()
    /**
     * Delegates everything else to a fake and overrides only what the screens use, with the
     * marketplace on and the BeldeLia tariff available.
     */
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
        override fun openWebUrl(url: String, customTitle: String?, requestCode: Int?) {
            calls += url
        }
        // Both observers read their subject only when called, after construction. So declaring the
        // subjects below this object still hands the screens the live subjects.
        override fun observeAuth(): Observable<Pair<Int, Any>> = authResults
        override fun observeRefresh(): Observable<Unit> = refreshes
    }
    private val refreshes = PublishSubject.create<Unit>()
    private val authResults = PublishSubject.create<Pair<Int, Any>>()
    /**
     * The AuthSource bound in show() reads this on each call, so a test may flip it at any point.
     */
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
        val list = showList()

        // The four stocked server services give three titled rows: the experts' entry first, the
        // tariff entry second, then Resume audit.
        assertEquals(listOf("Experts", "HH PRO", "Resume audit"), list.titles())
        listOf("Experts", "HH PRO").forEach { list.tap(it) }
        assertEquals(listOf("mentors", "hh pro"), calls)
    }

    @Test
    fun `a guest's tap goes to the sign-in first, and the service opens once signed in, not after a cancel`() {
        signedIn = false
        val list = showList()

        list.tap("Resume audit")
        assertEquals(listOf("sign-in"), calls)

        // A CancelScreen result opens nothing, and the next tap, still as a guest, asks for
        // sign-in again.
        authResults.onNext(1 to CancelScreen())
        list.tap("Resume audit")
        // signedIn turns true before the success result is pushed, so the user counts as logged in
        // when the list reacts. The landing label carries the enum name of the service id.
        signedIn = true
        authResults.onNext(1 to Unit)
        // Idles so that work the auth result posted to the main thread runs before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sign-in", "sign-in", "landing RESUME_AUDIT"), calls)
    }

    @Test
    fun `a bought service opens its page with the list's marks`() {
        server.store.addApplicantService(
            ServerStore.ApplicantService(id = "resume_target_employer", name = "Target employer", url = "https://site.example/t", host = "site.example", active = true)
        )
        val list = showList()

        // A service stored as active goes to openWebUrl. Its server URL gains tracking query
        // parameters that name the service id and the list as the source.
        list.tap("Target employer")
        assertEquals(
            listOf("https://site.example/t?utm_source=apps__android_applicant&utm_medium=apps&utm_campaign=resume_target_employer_app_other_services&hhtmFrom=applicant_service_list"),
            calls,
        )
    }

    @Test
    fun `a sign-in change loads the list from the server again`() {
        val list = showList()
        // The service is stocked after the first load, so it can only appear through the reload
        // that the refresh signal starts.
        server.store.addApplicantService(
            ServerStore.ApplicantService(id = "resume_target_employer", name = "Target employer", url = "https://site.example/t", host = "site.example")
        )

        refreshes.onNext(Unit)
        settle { list.titles().size == 4 }

        assertEquals(listOf("Experts", "HH PRO", "Resume audit", "Target employer"), list.titles())
    }

    @Test
    fun `a site without services shows that there are none`() {
        // withServices = false leaves the server without services for this host.
        val list = show({ TordeZoFacade().api().createVeldeRaScreen().createFragment()!! }, withServices = false)
        settle { "No services yet" in list.texts() }

        assertEquals(listOf("No services yet", "Services will show here when they are available"), list.texts())
    }

    @Test
    fun `a service's FAQ shows how it works and its questions, whose answer a tap opens, and offline offers a retry`() {
        // The network has not been given the internet capability yet, so the first load ends in
        // the offline state with its retry button.
        val faq = show({ faqApi().createFaqScreen(TordeZoFAQParams(ApplicantServiceId.RESUME_AUDIT)).createFragment()!! })
        settle { "Повторить" in faq.texts() }
        assertEquals(listOf("Нет интернета", "No internet connection", "Повторить"), faq.texts())
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Marks the active network as having internet, then stocks the FAQ, so only the retry
        // click below can load it.
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        server.store.addApplicantServiceFaq(
            ServerStore.ApplicantServiceFaq(
                serviceId = "resume_audit", host = "site.example", howItWorks = listOf("Send the resume"),
                questions = listOf("How long?" to "Two days"),
            )
        )
        faq.view!!.findViewById<View>(R.id.applicant_service_faq_error_action).performClick()
        settle { "How long?" in faq.texts() }

        // Empty TextViews are dropped, and the answer is not on the screen until its question is
        // tapped.
        assertEquals(listOf("Вопросы и ответы", "1", "Send the resume", "Частые вопросы", "How long?"), faq.texts().filter(String::isNotEmpty))
        faq.tap("How long?")
        // The answer opens in an alert dialog, read through the latest dialog Robolectric's shadow
        // recorded.
        assertEquals("Two days", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun `a rotated FAQ keeps its view model and loads once`() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // The positional arguments are the service id, the host, the how-it-works steps and the
        // question and answer pairs.
        server.store.addApplicantServiceFaq(ServerStore.ApplicantServiceFaq("resume_audit", "site.example", listOf("Send the resume"), listOf("How long?" to "Two days")))
        val faq = show({ faqApi().createFaqScreen(TordeZoFAQParams(ApplicantServiceId.RESUME_AUDIT)).createFragment()!! })
        settle { "How long?" in faq.texts() }

        // recreate() rebuilds the activity as a rotation would. The fragment manager restores the
        // fragment into the same container, so it is looked up again rather than reusing faq.
        val rotated = activityController.recreate().get().supportFragmentManager.findFragmentById(android.R.id.content)!!
        settle { "How long?" in rotated.texts() }
        // Exactly one FAQ request across both activity instances shows that the restored screen
        // kept its loaded data instead of loading again.
        assertEquals(1, server.store.requests.count { it == "GET /applicant_services/resume_audit/faq" })
    }

    /**
     * This is called only inside the lambda passed to show(), so it runs after the app scope
     * bindings are installed.
     */
    private fun faqApi(): TordeZoFAQFeatureApi = TordeZoFacade().getScope().getInstance(TordeZoFAQFeatureApi::class.java)

    /**
     * Waits until the list has at least one titled row, so every list test starts from a loaded
     * list.
     */
    private fun showList(): Fragment =
        show({ TordeZoFacade().api().createVeldeRaScreen().createFragment()!! }).also { list -> settle { list.titles().isNotEmpty() } }

    /** Shows [fragment] (made once the app scope is set up) over an Activity, the server holding the site's services or none. */
    private fun show(fragment: () -> Fragment, withServices: Boolean = true): Fragment {
        // Stocks four services for site.example, the host the data source bindings below report,
        // and marks one of them active.
        if (withServices) listOf(
            ServerStore.ApplicantService(id = "complete_resume_consult_only", name = "Consultation", url = "https://site.example/c", host = "site.example", active = true),
            ServerStore.ApplicantService(id = "complete_resume_interview_practice", name = "Interview", url = "https://site.example/i", host = "site.example"),
            ServerStore.ApplicantService(id = "resume_audit", name = "Resume audit", url = "https://site.example/a", host = "site.example"),
            ServerStore.ApplicantService(id = "resume_renewal", name = "Renewal", url = "https://site.example/r", host = "site.example"),
        ).forEach(server.store::addApplicantService)
        // The property is set before the API modules are created, so they point at the fake
        // server.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope("AppScope").installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bind<TordeZoDeps>().toInstance(host)
                bind<ApplicantServicesRouter>().toClass<ApplicantServicesRouterImpl>()
                // The delegated fake covers the rest of AuthSource, and isUserLogged reads
                // signedIn on each call.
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

        // The activity is built only now, and the fragment lambda runs after it. commitNow
        // attaches the fragment and creates its view before show() returns.
        val activity = activityController.setup().get()
        return fragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    /** Idles the main looper until [done] holds (at most 30 s). */
    private fun settle(done: () -> Boolean) {
        // On timeout it returns without failing, and the caller's assertion then reports what the
        // screen shows.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Lists the list screen's rows, or the FAQ screen's rows when the list RecyclerView is absent.
     * Only the children the RecyclerView has attached are included.
     */
    private fun Fragment.rows(): List<View> = (requireView().findViewById<RecyclerView>(R.id.applicant_services_recycler)
        ?: requireView().findViewById(R.id.applicant_service_faq_recycler)).let { list -> (0 until list.childCount).map(list::getChildAt) }

    private fun Fragment.titles(): List<String> = rows().mapNotNull { it.findViewById<TextView>(R.id.cell_applicant_service_title)?.text?.toString() }

    /** The texts the screen shows. */
    private fun Fragment.texts(): List<String> = requireView().texts()

    /**
     * Walks the view tree depth first in child order. A view that is not VISIBLE hides its whole
     * subtree, and any TextView subclass counts as text, buttons included.
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun Fragment.tap(text: String) {
        // Clicks the first row whose texts contain text exactly, and first() throws when no row
        // matches. The idle lets the click's posted work run before the caller checks the result.
        rows().first { text in it.texts() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
