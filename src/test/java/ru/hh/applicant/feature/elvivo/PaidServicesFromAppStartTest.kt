/*
 * End-to-end Robolectric tests that run the whole application against a local ApplicantServer,
 * started once for the class and pointed at through a system property. The server's store is
 * shared by every test, so data one test adds stays there for the tests after it. Each test seeds
 * the store, opens the app through openServices or its own deep link, then drives views and
 * Compose semantics nodes. A test checks both what is shown and what reached the store. The wait
 * helpers poll in real time while advancing the paused main looper, and on failure they report
 * what was on screen with the last server requests. tearDown closes the activity that the
 * controller field holds.
 */
package ru.hh.applicant.feature.elvivo

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import checkpayment.CheckPaymentTrigger
import java.io.File
import java.time.Duration
import navigation.ApplicantServicesRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.R
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.awaitOnScreen
import ru.hh.android.feature.root.settledScreen
import ru.hh.android.feature.root.tapOnScreen
import ru.hh.android.navigation.BeldeLiaNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.view.ObroLiaLineInputView
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import server.ApplicantServer
import server.ServerData
import server.ServerStore

/**
 * The paid services as a signed-in applicant reaches them from the services' link: a service bought while the list
 * was away shows bought when it shows again and opens its order, an expert's service is ordered by its id, an order
 * waiting for its request takes the contacts, the app's browser signs the site's pages in, opens a payment link's
 * payment and loads its page again when rebuilt, a payment takes a promo code, and HH PRO pays (unpaid until the
 * payment page takes the money) and cancels its subscription.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "w1000dp-h3000dp")
class PaidServicesFromAppStartTest {

    /**
     * One store for the whole class, taken from the server that startServer creates.
     */
    private val store = server.store
    /**
     * Set when a test launches the root activity; tearDown hands it to closeRootActivity.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `a service bought while the list was away shows bought when the list shows again, and opens its order`() {
        val activity = openServices()
        // The order is started, paid and scheduled directly in the store while the list is already
        // shown, so the app learns of it only by loading again.
        val code = store.startServiceOrder(990.0, ServerStore.ServiceOrder("resume_audit"))
        store.payServiceOrder(code)
        store.scheduleServiceOrder(code, "2026-12-20")
        // Sends the activity to the background and brings it back, which is what should make the
        // list reload and show the service as bought.
        controller!!.pause().stop().restart().start().resume()
        settledScreen()

        tapService(activity, "Проверка резюме")

        awaitNode(activity) { it.tag() == "resume_audit_order_description" }
    }

    @Test
    fun `an expert's service chosen on their page is the one ordered`() {
        store.addMentor(ServerStore.Mentor("1", "Anna", services = listOf(ServerStore.MentorServiceOffer("s1", "Mock interview", 2000))))
        // The marketplace offer maps the bank_card method to the title that the next lines tap, so
        // tapping that title chooses the payment method.
        store.addServiceOffer("marketplace", ServerStore.ServiceOffer(emptyList(), emptyList(), mapOf("MARKETPLACE" to 1.0), paymentMethodTitles = mapOf("bank_card" to "Карта")))
        val activity = openServices()

        tapService(activity, "Experts")
        tapText(activity, "Anna")
        tapText(activity, "Mock interview")
        awaitView(activity) { (it as? TextView)?.text == "Карта" }!!.performClick()

        // Waits for the newest order to carry a mentor service id before asserting that it is the
        // expert's only offer.
        awaitTrue { lastOrder()?.mentorServiceId != null }
        assertEquals("s1", lastOrder()!!.mentorServiceId)
    }

    @Test
    fun `an order waiting for its request takes the contacts and sends them`() {
        // requestNeeded makes the order wait for the contacts request, and its price is zero.
        store.addServiceOffer("complete_resume_interview_practice", ServerStore.ServiceOffer(emptyList(), emptyList(), emptyMap(), requestNeeded = true))
        val code = store.startServiceOrder(0.0, ServerStore.ServiceOrder("complete_resume_interview_practice"))
        val activity = openServices()

        // Opens the order straight through the router by its code instead of tapping through the
        // list.
        DI.getAppScope().getInstance(ApplicantServicesRouter::class.java).openServiceOrder(ApplicantServiceId.INTERVIEW_PRACTICE, code)
        awaitView(activity) { it.id == R.id.fragment_obro_lia_contacts_line_input_phone }
        activity.findViewById<ObroLiaLineInputView>(R.id.fragment_obro_lia_contacts_line_input_phone).editText.setText("+7 999 123-45-67")
        activity.findViewById<ObroLiaLineInputView>(R.id.fragment_obro_lia_contacts_line_input_email).editText.setText("me@mail.example")
        // Runs the queued main-thread work so the typed phone number and address reach the screen
        // before Next is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.fragment_obro_lia_contacts_button_next).performClick()

        awaitTrue { store.serviceOrder(code)?.request != null }
        assertEquals("me@mail.example", store.serviceOrder(code)!!.request!!["email"])
        // Only the digits are compared, so spaces, dashes and the plus that the input's formatting
        // adds do not matter.
        assertTrue(store.serviceOrder(code)!!.request!!["phone"]!!.filter(Char::isDigit) == "79991234567")
    }

    @Test
    fun `the app's browser signs the site's page in, and a payment link of the page opens the service's payment`() {
        val activity = openServices()
        val page = "https://jobsite.example/article/interview_practice"
        // The PAYMENT request code is the one the payment check reacts to when the browser is
        // done.
        DI.getAppScope().getInstance(RootNavigationDispatcher::class.java)
            .navigate(RootNavigation.Destination.BrowserRoute(WebClientInitParams(page, requestCode = CheckPaymentTrigger.PAYMENT)))

        // For a failure message: the fragment now in the root container and every autologin
        // request the server saw.
        val top = { "${activity.supportFragmentManager.findFragmentById(R.id.root_container)} ${store.requests.filter { "autologin" in it }}" }
        val web = awaitView(activity, top) { it is WebView && shadowOf(it).lastLoadedUrl != null } as WebView
        val loaded = Uri.parse(shadowOf(web).lastLoadedUrl)
        // The loaded URL must carry both uuid and autologin_key, which is how the page is signed
        // in.
        assertTrue(loaded.toString(), loaded.getQueryParameter("uuid") != null && loaded.getQueryParameter("autologin_key") != null)

        // Calling the WebViewClient directly plays the page following a payment link without a
        // real network load.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://jobsite.example/applicant/services/payment/interview_practice")
        // Compared by simple name, so this passes once ServicePaymentContainerFragment holds the
        // root container.
        awaitTrue { activity.supportFragmentManager.findFragmentById(R.id.root_container)?.javaClass?.simpleName == "ServicePaymentContainerFragment" }
    }

    @Test
    fun `the app's browser loads its page again when the screen is rebuilt, as on a rotation`() {
        openServices()
        val page = "https://bank.example/pay?order=1"
        DI.getAppScope().getInstance(RootNavigationDispatcher::class.java)
            .navigate(RootNavigation.Destination.BrowserRoute(WebClientInitParams(page, requestCode = CheckPaymentTrigger.PAYMENT)))
        awaitView(controller!!.get()) { it is WebView && shadowOf(it).lastLoadedUrl == page }

        // recreate destroys the activity and builds a new one as a configuration change does; the
        // new browser must load the same page again.
        val rebuilt = controller!!.recreate().get()

        // On failure, lists the last loaded URL of every WebView in the rebuilt window.
        val loaded = { "loaded: " + rebuilt.window.decorView.all().filterIsInstance<WebView>().map { shadowOf(it).lastLoadedUrl } }
        awaitView(rebuilt, loaded) { it is WebView && shadowOf(it).lastLoadedUrl == page }
    }

    @Test
    fun `HH PRO shows its offer, checks the paid order until the page took the money, then shows the success`() {
        // The tariff comes from a stub JSON file read relative to the working directory of the
        // test run.
        store.proTariff = ServerData.read(File("stubs/server/hh-pro.json")).proTariff
        val activity = openServices(hhPro = true)
        tapService(activity, "HH PRO")
        awaitNode(activity) { "Статистика откликов" in it.texts() }
        // awaitShown with a filter that is always true returns every shown node, and both the
        // question and the renewal text must be among them.
        assertTrue(awaitShown(activity) { true }.flatMap { it.texts() }.containsAll(listOf("Можно отменить?", "The subscription renews by itself until it is cancelled.")))

        tapText(activity, "Subscribe")
        val web = awaitView(activity) { it is WebView && shadowOf(it).lastLoadedUrl != null } as WebView
        val page = shadowOf(web).lastLoadedUrl
        // Appends state=WaitingPayment to the payment page's URL, which already has a query
        // string, to play the page telling the app that the payment is in progress.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$page&state=WaitingPayment")
        awaitNode(activity) { "Checking the payment…" in it.texts() }
        // Four seconds of real time with the order still unpaid, after which the success text must
        // still be absent.
        Thread.sleep(4_000)
        assertTrue(awaitShown(activity) { true }.none { "The subscription is on" in it.texts() })

        // The orderCode query parameter of the payment page names the order to mark as paid in the
        // store, and only after that does the success appear.
        store.payProOrder(Uri.parse(page).getQueryParameter("orderCode")!!)
        awaitNode(activity) { "The subscription is on" in it.texts() }
    }

    @Test
    fun `HH PRO's subscription is cancelled once confirmed, and works until its period ends`() {
        store.proTariff = ServerStore.ProTariff("t1", "990 ₽")
        // A tariff plus a paid order give the applicant a live subscription before the app starts,
        // so the cancel button is on offer.
        store.payProOrder(store.startProPayment("t1"))
        val activity = openServices(hhPro = true)
        tapService(activity, "HH PRO")

        // The first tap asks to cancel, and the second confirms it in the prompt.
        tapText(activity, "Cancel the subscription")
        tapText(activity, "Cancel it")

        awaitNode(activity) { it.texts().any { text -> text.startsWith("The subscription is cancelled, HH PRO works until") } }
        // The cancel request must name the subscription id that the store made for the payment.
        assertTrue(store.requests.any { it.endsWith("/beldelia/subscriptions/${store.proSubscriptionId}/cancel") })
    }

    @Test
    fun `HH PRO not on offer is told in a dialog over the screen`() {
        store.proTariff = null
        val activity = openServices()

        // Opens the PRO screen directly through its dispatcher, with no tariff in the store.
        DI.getAppScope().getInstance(BeldeLiaNavigationDispatcher::class.java).openBeldeLia()

        awaitTrue { activity.supportFragmentManager.fragments.any { it is DialogFragment && it.showsDialog && it.dialog?.isShowing == true } }
        // The dialog sits over the screen, and the root container still holds the list fragment.
        assertEquals("TordeZoListFragment", activity.supportFragmentManager.findFragmentById(R.id.root_container)?.javaClass?.simpleName)
    }

    @Test
    fun `the employer's want-to-work payment with no offer tells its error, its retry asks again, and a promo code checked gives its price`() {
        store.addVacancy(ServerStore.Vacancy("7", "Courier", "1", "Moscow", "e5", "Fast delivery", "2026-12-01T10:00:00+0300"))
        store.addEmployerProfile(ServerStore.EmployerProfile("e5", "Fast delivery"))
        controller = launchRootActivity()
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        // A deep link to vacancy 7 opens it in the already running activity.
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/vacancy/7")))
        awaitOnScreen("tag: vacancy_info_title", "text: Courier")
        tapOnScreen("Fast delivery")
        tapOnScreen("Хочу здесь работать")
        // The store has no offer for this service yet, so the payment screen fails with a retry
        // button.
        awaitOnScreen("text: Что-то пошло не так", "text: Повторить")
        settledScreen()
        // Counts the payment-info loads so the retry can be shown to send exactly one more.
        val loads = { store.requests.count { it == "GET /applicant_services/resume_target_employer/payment_info" } }
        val before = loads()

        // The offer and the promo code are added only after the error, so just the retry can see
        // them. The code TEN lowers package m1 from 990 to 890.
        store.addServiceOffer("resume_target_employer", ServerStore.ServiceOffer(emptyList(), listOf("m1"), mapOf("RESUME_TARGET_EMPLOYER_M1" to 990.0)))
        store.addPromocode("resume_target_employer", "TEN", ServerStore.Promocode(890.0, packageId = "m1"))

        tapOnScreen("Повторить")
        awaitTrue { loads() == before + 1 }
        // A code the store does not know is rejected first, and then TEN shows the new price of
        // 890 next to the old 990.
        listOf("Промокод=NONE", "Применить").forEach(::tapOnScreen)
        awaitOnScreen("text: Промокод не подходит")
        listOf("Промокод=TEN", "Применить").forEach(::tapOnScreen)
        awaitOnScreen("text: Стоимость 890 ₽", "text: 990 ₽")
    }

    /**
     * Starts the app, the applicant signed in as the sign-in loads them (with HH PRO on offer for [hhPro]: the list adds it once
     * the app has loaded its info), then hands it the services' link; the services list shows.
     */
    private fun openServices(hhPro: Boolean = false): ApplicantRootActivity {
        // The experiment is switched on in the store before the app starts, so the app reads it
        // during launch.
        if (hhPro) store.enableExperiment("app_hh_pro_feature_toggle")
        controller = launchRootActivity()
        // Waits for the signed-in applicant to load before the link is handed over.
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        // The service's URLs use the host that the app itself resolves, so they point where the
        // app sends its requests.
        store.addApplicantService(ServerStore.ApplicantService("resume_audit", "Проверка резюме", "https://${host()}/audit", host()))
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/applicant/services")))
        // Returns once a service title cell is on screen.
        return controller!!.get().also { activity -> awaitView(activity) { it.id == R.id.cell_applicant_service_title } }
    }

    private fun host() = DI.getAppScope().getInstance(CountryHostSource::class.java).getHost()

    /** The server's latest service order (the tests share one server). */
    private fun lastOrder() = generateSequence(1) { it + 1 }.map { store.serviceOrder("order-$it") }.takeWhile { it != null }.lastOrNull()

    /**
     * Looks for a row directly inside a RecyclerView whose title cell shows the given text. On
     * failure it reports every text on screen.
     */
    private fun tapService(activity: ApplicantRootActivity, title: String) = awaitView(activity, { titles(activity).toString() }) { row ->
        row.parent is RecyclerView && row.findViewById<TextView>(R.id.cell_applicant_service_title)?.text == title
    }!!.performClick()

    /**
     * The texts of every TextView in the window, in the order that all() visits them.
     */
    private fun titles(activity: ApplicantRootActivity) = activity.window.decorView.all().mapNotNull { (it as? TextView)?.text?.toString() }

    private fun tapText(activity: ApplicantRootActivity, text: String) {
        // Starts at a leaf node showing the text and walks up through its parents to the first
        // node that has a click action. first throws if no ancestor is clickable.
        val node = generateSequence(awaitNode(activity) { text in it.texts() && it.children.isEmpty() }, SemanticsNode::parent)
            .first { SemanticsActions.OnClick in it.config }
        // Calls the node's click action directly, without a touch event.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Depth first: each view comes before all of its descendants, and children are visited in
     * index order.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } }.orEmpty())

    /** The first view [matches] picks once the screen shows one (at most 30 s of real time); failing, [shown]. */
    private fun awaitView(activity: ApplicantRootActivity, shown: () -> String = { titles(activity).toString() }, matches: (View) -> Boolean): View? {
        var found: View? = null
        // awaitTrue's last check reassigns found and asserts it, so once that passes, found holds
        // the match from that check.
        awaitTrue(shown) { found = activity.window.decorView.all().firstOrNull(matches); found != null }
        return found
    }

    /**
     * Polls until done or 30 seconds of real time have passed, measured with nanoTime.
     */
    private fun awaitTrue(shown: () -> String = { "" }, done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (!done() && System.nanoTime() < end) {
            // Each round moves the paused main looper's clock on by 50 ms and runs what is due,
            // then sleeps 20 ms for work on other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // done is checked once more. If it fails, the message joins the caller's description with
        // the last eight server requests.
        assertTrue(shown() + " " + store.requests.takeLast(8), done())
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The API host property is set when the server starts, before any test launches the
            // app, so the app's requests go to this server.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
            // One user is added and signed in on the server side, for every test in the class.
            server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
            server.store.signIn("me", "pw")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared before the server closes, so later test classes do not reach
            // a stopped host.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
