/*
 * Runs the real app against a local ApplicantServer and steps through a paid service's landing as
 * a user would, reading texts from the views of the root container's fragment. The companion
 * starts one server per class, points the API host property at it and signs a user in.
 * openServiceLanding registers the service, and optionally its landing, in the server store, opens
 * the services list through the router and taps the entry. awaitTexts then polls the screen until
 * a condition on its texts holds. All tests share the server's store, so what one test adds is
 * still there for the next.
 */
package ru.hh.applicant.feature.elvivo.landing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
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
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * A paid service's landing as the services list opens it from the app's start: the server's promo, packages
 * (priced, the first recommended, their lines), its "how it works" block and the FAQ row; a failed load shows the
 * error, whose retry loads it again; a package bought opens its payment (the order is of that package) and its page in
 * the app's browser, whose return address with the paid order shows the payment's success alert.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "w1000dp-h3000dp")
class TordeZoLandingTest {

    /**
     * Stays null if a test fails before launching, and is passed as it is to closeRootActivity.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `a service of the list opens its landing with the server's promo and packages`() {
        val activity = openServiceLanding(withLanding = true)

        // Waits for the FAQ row before checking the rest; the assertion message lists every text
        // that was found.
        val texts = awaitTexts(activity) { "Вопросы и ответы" in it }
        // A package with price shows the bare sum (1500 ₽), while one with priceFrom gets the
        // from-prefix (от 3000 ₽). The recommended label comes from base's recommended flag.
        assertTrue(
            texts.toString(),
            texts.containsAll(
                listOf(
                    "Проверка резюме от эксперта", "Эксперт разберёт резюме", "Рекомендуем", "Базовый", "1500 ₽",
                    "Разбор резюме", "Созвон", "Расширенный", "от 3000 ₽", "Как это работает", "Заявка", "Вы оставляете заявку",
                )
            )
        )
    }

    @Test
    fun `a landing that fails to load shows the error, whose retry loads it`() {
        // No landing is in the store yet, so the load fails and the error with its retry label
        // appears.
        val activity = openServiceLanding(withLanding = false)
        awaitTexts(activity) { "Повторить" in it }
        // The landing enters the store only now, so the retry's request is the first that can
        // succeed.
        addLanding()

        activity.rootView().findViewById<View>(R.id.applicant_service_landing_error_action).performClick()

        val texts = awaitTexts(activity) { "Базовый" in it }
        assertTrue(texts.toString(), "Проверка резюме от эксперта" in texts)
    }

    @Test
    fun `a package's buy button opens its payment of that package, whose page returning with the paid order shows the success alert`() {
        val activity = openServiceLanding(withLanding = true)
        // The offer is added before the buy click, so the payment screen's request finds prices
        // and payment methods for resume_audit.
        server.store.addServiceOffer(
            "resume_audit",
            ServerStore.ServiceOffer(
                packages = emptyList(), periods = listOf("m1"),
                prices = mapOf("BASE_M1" to 1500.0, "FULL_M1" to 3000.0, "RESUME_AUDIT_M1" to 1500.0),
                paymentMethods = listOf("bank_card", "sbp"), title = "Проверка резюме",
                paymentMethodTitles = mapOf("bank_card" to "Банковская карта", "sbp" to "СБП"),
            ),
        )
        awaitTexts(activity) { "Расширенный" in it }
        // The last package action button among the touchables belongs to the second package, full,
        // as the server order checked below confirms.
        activity.rootView().touchables.last { it.id == R.id.cell_applicant_service_package_action }.performClick()

        val texts = awaitTexts(activity) { "СБП" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Проверка резюме", "Банковская карта", "СБП")))
        // The price line starts with the full package's 3000, not base's 1500.
        assertTrue(texts.toString(), texts.any { it.startsWith("Стоимость 3") })

        // Tapping the SBP row among the payment methods starts the payment.
        val methods = activity.rootView().findViewById<ViewGroup>(R.id.service_payment_methods)
        (0 until methods.childCount).map(methods::getChildAt).first { (it as? TextView)?.text == "СБП" }.performClick()
        // Polls in real time, up to 30 s, until the root container's fragment view is a WebView,
        // the app's browser with the payment page.
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (activity.supportFragmentManager.findFragmentById(R.id.root_container)?.view !is WebView && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val page = activity.rootView() as WebView
        // The page is the service's payment path carrying the order the server created, order-1.
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("applicant-services/payment/resume_audit?orderCode=order-1"))
        // The order was made for the package whose button was tapped.
        assertEquals("full", server.store.serviceOrder("order-1")!!.packageId)

        // The order is paid on the server before the page's address is handed back to the
        // WebViewClient as if the page navigated to it, so what the app reads about the order
        // after that sees it paid.
        server.store.payServiceOrder("order-1")
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, shadowOf(page).lastLoadedUrl)

        awaitNode(activity) { "Оплата прошла успешно" in it.texts() }
        // The order's work done, the service is no longer bought for the other tests of the shared server.
        server.store.finishServiceOrder("order-1", "<p>Done</p>")
    }

    /** Starts the app, opens the services list as the app's router does, and taps the resume audit. */
    private fun openServiceLanding(withLanding: Boolean): ApplicantRootActivity {
        controller = launchRootActivity()
        val activity = controller!!.get()
        // The profile tab's tag shows that the root screen is up.
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        // A guest's tap on a service asks for the sign-in first: the applicant is signed in, as the sign-in loads them.
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        // The service's url and host both use the host the app's CountryHostSource reports.
        server.store.addApplicantService(ServerStore.ApplicantService("resume_audit", "Проверка резюме", "https://${host()}/audit", host()))
        if (withLanding) addLanding()
        Toothpick.openScope("AppScope").getInstance(ApplicantServicesRouter::class.java).openServiceListScreen()

        // Waits for the list to show the service, then clicks the recycler row whose title
        // matches; the safe call skips rows that have no such title view.
        awaitTexts(activity) { "Проверка резюме" in it }
        val list = activity.rootView().findViewById<ViewGroup>(R.id.applicant_services_recycler)
        (0 until list.childCount).map(list::getChildAt)
            .first { it.findViewById<TextView>(R.id.cell_applicant_service_title)?.text == "Проверка резюме" }
            .performClick()
        return activity
    }

    /**
     * Two packages: base with a fixed price and the recommended mark, and full with a from-price
     * and the call line included rather than excluded.
     */
    private fun addLanding() = server.store.addApplicantServiceLanding(
        ServerStore.ApplicantServiceLanding(
            serviceId = "resume_audit",
            host = host(),
            title = "Проверка резюме от эксперта",
            subtitle = "Эксперт разберёт резюме",
            packages = listOf(
                ServerStore.ServicePackage("base", "Базовый", price = 1500, included = listOf("Разбор резюме"), excluded = listOf("Созвон"), recommended = true),
                ServerStore.ServicePackage("full", "Расширенный", priceFrom = 3000, included = listOf("Разбор резюме", "Созвон")),
            ),
            infoTitle = "Как это работает",
            infoItems = listOf("Заявка" to "Вы оставляете заявку"),
        )
    )

    private fun host() = Toothpick.openScope("AppScope").getInstance(CountryHostSource::class.java).getHost()

    /**
     * Throws, failing the test, if the container has no fragment or the fragment has no view.
     */
    private fun ApplicantRootActivity.rootView(): View = supportFragmentManager.findFragmentById(R.id.root_container)!!.requireView()

    /** The texts the top screen shows once [done] holds for them (at most 30 s of real time). */
    private fun awaitTexts(activity: ApplicantRootActivity, done: (List<String>) -> Boolean): List<String> {
        // Invisible or gone subtrees give nothing, TextViews give their text, and groups recurse
        // in child order.
        fun View.texts(): List<String> = when {
            visibility != View.VISIBLE -> emptyList()
            this is TextView -> listOf(text.toString())
            this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
            else -> emptyList()
        }
        var texts = emptyList<String>()
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        // Each round moves the main looper 50 ms ahead, then sleeps 20 ms of real time so work on
        // other threads, such as the server's responses, can land.
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = activity.supportFragmentManager.findFragmentById(R.id.root_container)?.view?.texts().orEmpty()
            if (done(texts)) return texts
            Thread.sleep(20)
        }
        // On timeout the last texts read are returned, so the caller's assertion fails and prints
        // them.
        return texts
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The property is set before any test launches the app, so the app's API host is this
            // server.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
            server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
            // The user is signed in on the server side, and openServiceLanding later refreshes the
            // app's user from it.
            server.store.signIn("me", "pw")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
