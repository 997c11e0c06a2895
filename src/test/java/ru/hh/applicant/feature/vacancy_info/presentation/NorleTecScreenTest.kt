/*
 * Runs the vacancy screen end to end under Robolectric. Each test adds vacancies to a local
 * ApplicantServer, opens the screen through NorleTecFacade inside a FragmentActivity, and polls
 * the Compose semantics tree for its texts. It then clicks nodes by test tag or by text and
 * asserts on the requests the server recorded, on the hide and respond test doubles, on analytics
 * events and on started intents. The init block points the API host property at the server and
 * installs the app scope before any test runs; tearDown undoes this in reverse order, so each test
 * starts with a new server, scope and activity.
 */
package ru.hh.applicant.feature.vacancy_info.presentation

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import alnonex.ResourceSourceModule
import analytics.AnalyticsClient
import analytics.AnalyticsContext
import analytics.SentAnalytics
import app.apiconfig.ApiModulesFactory
import appmodules.CoreModule
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import metro.MetroSource
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.vacancy.view.info.VacancyDescriptionWebView
import ru.hh.android.feature.root.fake
import ru.hh.applicant.feature.vacancy_info.bindVacancyScreenSources
import database.DatabaseModule
import io.reactivex.Completable
import outer.FavoriteSource
import outer.HiddenSource
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import vacancy.api.RespondHandler
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info.NorleTecTags
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyNavigationBarAction
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.rx.RxModule
import ru.hh.shared.core.vacancy.alrorix.cell.video.VacancyVideoModel
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class NorleTecScreenTest {

    /**
     * The server starts as soon as the test instance is built. Its host goes into the system
     * property in init, and it is closed in tearDown.
     */
    private val server = ApplicantServer().start()
    /**
     * The controller is built eagerly, but the activity is created, started and resumed only on
     * first use in open, after init has installed the modules.
     */
    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)
    private val activity by lazy { activityController.setup().get() }
    /**
     * Filled by the hide and respond test doubles below, so the tests can assert on exactly what
     * the screen asked for.
     */
    private val hiddenVacancyIds = mutableListOf<String>()
    private val responses = mutableListOf<VacancyDataForRespond>()
    /**
     * Every RespondHandler member is delegated to the fake except handleRespondData, which records
     * the data for the respond test.
     */
    private val respondHandler = object : RespondHandler by fake<RespondHandler>() {
        override fun handleRespondData(vacancyData: VacancyDataForRespond) {
            responses += vacancyData
        }
    }
    /**
     * The id is recorded only when the returned Completable is subscribed, so it shows up only if
     * the screen actually runs the hide.
     */
    private val hiddenSource = object : HiddenSource by fake<HiddenSource>() {
        override fun hideVacancy(vacancyId: String): Completable = Completable.fromAction { hiddenVacancyIds += vacancyId }
    }

    /** The favorites feature itself, as the app's mediator hands it to the vacancy screen. */
    private val favoriteSource = object : FavoriteSource {
        // Each call builds a new FavoriteFacade and forwards its arguments unchanged to that
        // facade's api.
        override fun observeFavoriteEvents() = FavoriteFacade().api.observeFavoriteEvents()

        override fun setFavorite(vacancyId: String, isFavorite: Boolean, hhtmLabel: HhtmLabel, advContext: String?, isFromRecommendedVacancy: Boolean) =
            FavoriteFacade().api.setFavorite(vacancyId, isFavorite, hhtmLabel, advContext, isFromRecommendedVacancy)
    }

    /**
     * Collects the analytics sent during a test. Tests that read analytics.sent use this rule,
     * while others set their own client on AnalyticsContext.
     */
    @get:Rule
    val analytics = SentAnalytics()

    init {
        // The host is set before the modules below are built in the same block.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Everything goes into "AppScope". Settings and country code are plain fakes, and
        // bindVacancyScreenSources routes the three test doubles into the vacancy screen.
        Toothpick.openScope("AppScope").installModules(
            RxModule(), *ApiModulesFactory.createModules(TestApiConstantsProvider::class), CoreModule(), ResourceSourceModule(),
            module {
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<AppSettingsSource>().toInstance(fake<AppSettingsSource>())
                bind<CountryCodeRepository>().toInstance(fake<CountryCodeRepository>())
                bindVacancyScreenSources(hiddenSource, respondHandler, favoriteSource)
            },
            DatabaseModule(),
        )
    }

    @After
    fun tearDown() {
        // The activity is destroyed and pending main-looper work is run before Toothpick.reset, so
        // whatever the screen does while being destroyed still finds its scope.
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        // Clearing the property and closing the server leaves nothing for the next test instance,
        // which starts its own.
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun `the vacancy screen opened through the facade shows the vacancy it loads from the server, when it was published reported shown`() {
        server.store.addVacancy(
            ServerStore.Vacancy(
                "42", "Bus driver", "1", "Moscow", "e7", "City transport", "2026-12-01T10:00:00+0300",
                keySkills = listOf("Category D licence", "Route planning"), responsesCount = 4, onlineUsersCount = 1,
            ),
        )

        val view = open("42")

        // Waits until the city text appears. dropLast(1) removes one more text that follows the
        // city, so the city becomes the last entry here.
        val texts = await(view) { "Moscow" in it }.dropLast(1)
        // Of what is left, the last two entries, the publication line and the city, are checked
        // separately below; only the start of the publication line is compared.
        assertEquals(
            listOf(
                "Bus driver", "\nз/п не указана", "Опыт работы: не указан", "Поделиться", "Откликов пока мало",
                "City transport", "Ключевые навыки", "Category D licence", "Route planning",
            ),
            texts.dropLast(2),
        )
        assertTrue(texts[texts.size - 2].startsWith("Published 1 December"))
        assertEquals("Moscow", texts.last())
        // The server records each request as "METHOD path".
        assertTrue("GET /vacancies/42" in server.store.requests)
        // The block after the chips must be reported shown exactly once, even though the semantics
        // tree is polled many times.
        assertEquals(1, analytics.sent.count { it["event"] == "element_shown" && it["elementName"] == "text_after_vacancy_chips_block" })
    }

    @Test
    fun `the bar's more opens the vacancy's actions through its aggregator, and hiding the vacancy hides it`() {
        server.store.addVacancy(ServerStore.Vacancy("50", "Cook", "1", "Moscow", "e16", "Canteen", "2026-12-01T10:00:00+0300"))

        val view = open("50")
        await(view) { "Canteen" in it }
        // Opens the actions from the bar's MORE tag, waits for the hide action's text, and clicks
        // it. Idling the looper lets the hide Completable run before hiddenVacancyIds is read.
        view.node().click(NorleTecTags.MORE)
        val actions = await(view) { "Скрыть вакансию" in it }
        view.node().clickText("Скрыть вакансию")
        shadowOf(Looper.getMainLooper()).idle()

        // The action list read before the click must also offer hiding the company's vacancies.
        assertTrue("Скрыть вакансии компании" in actions)
        assertEquals(listOf("50"), hiddenVacancyIds)
    }

    @Test
    fun `the response bar's respond sends the response to the loaded vacancy`() {
        server.store.addVacancy(ServerStore.Vacancy("51", "Waiter", "1", "Moscow", "e17", "Cafe", "2026-12-01T10:00:00+0300"))

        val view = open("51")
        await(view) { "Откликнуться" in it }
        // The respond button is found by its text, and the click must hand exactly one response,
        // for 51, to respondHandler.
        view.node().clickText("Откликнуться")

        assertEquals(listOf("51"), responses.map { it.vacancyId })
    }

    @Test
    fun `the bar's star tapped twice adds the vacancy to the favorites on the server, then takes it out`() {
        server.store.addVacancy(ServerStore.Vacancy("53", "Courier", "1", "Moscow", "e19", "Delivery", "2026-12-01T10:00:00+0300"))

        val view = open("53")
        await(view) { "Delivery" in it }
        view.node().click(VacancyNavigationBarAction.FAVORITE_BUTTON_ID.name)
        // After each click the loop polls the server's favorites up to 500 times at 20 ms, about
        // 10 s, so the second click happens only after the add reached the server.
        var attempts = 0
        while ("53" !in server.store.favoriteVacancyIds && attempts++ < 500) Thread.sleep(20)
        view.node().click(VacancyNavigationBarAction.FAVORITE_BUTTON_ID.name)
        attempts = 0
        while ("53" in server.store.favoriteVacancyIds && attempts++ < 500) Thread.sleep(20)

        // Only the favorites requests are kept, and they must arrive in order: PUT for the add,
        // then DELETE for the removal.
        assertEquals(listOf("PUT /vacancies/favorited/53", "DELETE /vacancies/favorited/53"), server.store.requests.filter { "favorited" in it })
    }

    @Test
    fun `a vacancy the server no longer has shows the deleted placeholder, and retry loads it again`() {
        // The server has no vacancy 404 yet, so the screen shows the deleted placeholder.
        val view = open("404")
        assertTrue(await(view) { "Вакансия удалена" in it }.contains("Вакансия удалена"))

        server.store.addVacancy(
            ServerStore.Vacancy("404", "Night guard", "1", "Moscow", "e8", "Warehouse", "2026-12-01T10:00:00+0300"),
        )
        // The vacancy exists only now, so the retry must issue a second GET, which the count of 2
        // confirms.
        view.node().click("placeholder_retry")

        assertTrue(await(view) { "Night guard" in it }.contains("Night guard"))
        assertEquals(2, server.store.requests.count { it == "GET /vacancies/404" })
    }

    @Test
    fun `many responses and viewers show side by side, reported shown, and a tap on the responses card is reported as its click`() {
        val sent = mutableListOf<Map<String, Any?>>()
        // This client records every logged event, so both shown and click events can be filtered
        // below.
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) {
                sent += data
            }
        })
        server.store.addVacancy(
            ServerStore.Vacancy(
                "43", "Courier", "1", "Moscow", "e9", "Delivery", "2026-12-01T10:00:00+0300",
                responsesCount = 22, onlineUsersCount = 3,
            ),
        )

        val view = open("43")
        await(view) { "3 человека сейчас смотрят" in it }
        view.node().clickText("22 отклика")

        val shown = sent.filter { it["elementName"] == "vacancy_info_card_list" }
        assertTrue(shown.isNotEmpty())
        // Every shown event for the card list must carry both cards together: the set of (event,
        // cardList) pairs has exactly one element.
        assertEquals(setOf("element_shown" to "response_count,online_users"), shown.map { it["event"] to it["cardList"] }.toSet())
        val clicks = sent.filter { it["event"] == "element_click" }
        // The tap on the responses text must give exactly one click event, naming the responses
        // card.
        assertEquals(listOf("vacancy_info_card" to "response_count"), clicks.map { it["elementName"] to it["card"] })
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun `the employer shows its trusted badge and the rating of its reviews from the server, and a tap on the rating is reported as the reviews card's click`() {
        val sent = mutableListOf<Map<String, Any?>>()
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) {
                sent += data
            }
        })
        server.store.addVacancy(
            ServerStore.Vacancy("44", "Baker", "1", "Moscow", "e10", "Bakery", "2026-12-01T10:00:00+0300", employerTrusted = true),
        )
        // Ratings 4, 5 and 4 average 13 / 3 = 4.33, so the expected text right after the employer
        // name is "4.3", followed by the review count of 3.
        server.store.setEmployerReviews(ServerStore.EmployerReviews("e10", listOf(4F, 5F, 4F)))

        val view = open("44")
        val texts = await(view) { "3 отзыва" in it }

        assertEquals(listOf("Bakery", "4.3", "3 отзыва"), texts.subList(texts.indexOf("Bakery"), texts.indexOf("Bakery") + 3))
        // The rating comes from a separate summary request for employer e10. The badge is found by
        // its test tag, and tapping the rating must be reported as the employer card's open click.
        assertTrue("GET /employers/e10/reviews/summary" in server.store.requests)
        assertTrue(view.node().findAll { it.config.getOrNull(SemanticsProperties.TestTag) == "employer_badge_trusted" }.isNotEmpty())
        view.node().click("employer_rating")
        assertEquals(
            listOf("vacancy_employer_card" to "open_employer"),
            sent.filter { it["event"] == "element_click" }.map { it["elementName"] to it["card"] },
        )
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun `the employer's reviews show below the vacancy, with the server's reviews and the button to all of them, whose tap is reported, and hidden ones show none`() {
        server.store.addVacancy(ServerStore.Vacancy("45", "Baker", "1", "Moscow", "e11", "Bakery", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("46", "Cook", "1", "Moscow", "e12", "Canteen", "2026-12-01T10:00:00+0300"))
        // Ratings 4, 5, 4 and 3 average 16 / 4 = 4.0. The expected list shows the first three
        // reviews, with the empty second title appearing as "Employee review", and a button to all
        // 4.
        server.store.setEmployerReviews(
            ServerStore.EmployerReviews("e11", listOf(4F, 5F, 4F, 3F), titles = listOf("Friendly team", "", "Early shifts", "Late pay")),
        )
        // Employer e12's reviews are marked hidden, so vacancy 46 must show neither the section
        // nor the review title.
        server.store.setEmployerReviews(ServerStore.EmployerReviews("e12", listOf(5F), hidden = true, titles = listOf("Good")))

        val view = open("45")
        val texts = await(view) { "Все отзывы (4)" in it }

        // The list runs from the section header to the text before the last one, so the final text
        // on screen is left out of the comparison.
        assertEquals(
            listOf(
                "Отзывы о компании", "4.0", "4 отзыва", "Отзывы сотрудников", "Friendly team", "4.0", "Employee review", "5.0",
                "Early shifts", "4.0", "Все отзывы (4)",
            ),
            texts.subList(texts.indexOf("Отзывы о компании"), texts.size - 1),
        )
        view.node().clickText("Все отзывы (4)")
        assertEquals(1, analytics.sent.count { it["event"] == "element_click" && it["elementName"] == "vacancy_employer_reviews" })

        // Opening 46 replaces the first fragment, because open always uses the same container and
        // tag.
        val hidden = await(open("46")) { "Canteen" in it }
        assertTrue("Отзывы о компании" !in hidden && "Good" !in hidden)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun `the vacancy's video shows under its title, is reported shown, and a tap plays it in the system's player`() {
        val sent = mutableListOf<Map<String, Any?>>()
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) {
                sent += data
            }
        })
        server.store.addVacancy(
            ServerStore.Vacancy(
                "47", "Barista", "1", "Moscow", "e13", "Coffee house", "2026-12-01T10:00:00+0300",
                videoUrl = "https://video.example/barista.mp4",
            ),
        )

        val view = open("47")
        await(view) { "Видео о вакансии" in it }
        // The video is clicked by its model's tag. The click must start an ACTION_VIEW intent for
        // the video's URL, with exactly one shown event and one click event.
        view.node().click(VacancyVideoModel.TAG)

        val played = shadowOf(activityController.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, played.action)
        assertEquals("https://video.example/barista.mp4", played.dataString)
        assertEquals(listOf("video_vacancy_card"), sent.filter { it["event"] == "element_shown" && it["elementName"] == "video_vacancy_card" }.map { it["elementName"] })
        assertEquals(listOf("video_vacancy"), sent.filter { it["event"] == "element_click" }.map { it["elementName"] })
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun `the vacancy's address shows with its metro stations, in the colours of the city's lines from the server`() {
        // Metro line "7" has the colour 8D5B2D. The vacancy's station Square is on line "9", which
        // the server does not have.
        server.store.addMetroLine(ServerStore.MetroLine("1", "7", "Ring", "8D5B2D", listOf("70" to "Park")))
        server.store.addVacancy(
            ServerStore.Vacancy(
                "48", "Porter", "1", "Moscow", "e14", "Hotel", "2026-12-01T10:00:00+0300",
                address = ServerStore.VacancyAddress("Tverskaya 1", "Entrance from the yard", listOf("Park" to "7", "Square" to "9")),
            ),
        )

        val view = open("48")
        val texts = await(view) { "Square" in it }

        // The last four texts are the address with its note after a newline, the two stations, and
        // then the respond button.
        assertEquals(listOf("Tverskaya 1\nEntrance from the yard", "Park", "Square", "Откликнуться"), texts.takeLast(4))
        // The metro request uses "1", the value given to both the line and the vacancy.
        assertTrue("GET /metro/1" in server.store.requests)
        val colors = NorleTecFacade().scope.getInstance(MetroSource::class.java)
        assertEquals(listOf(0xFF8D5B2D.toInt(), android.graphics.Color.GRAY), listOf("7", "9").map(colors::getMetroColorById))
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun `the vacancy's description loads into its web view, and a link tapped in it opens in the browser`() {
        // Adds a binding to the already open scope whose data source name is "jobsite.example",
        // which the description must then use as its base URL.
        Toothpick.openScope("AppScope").installModules(module {
            bind<CountryHostSource>().toInstance(CountryHostSource(fake<DataSourceDeps>("getDataSourceName" to "jobsite.example")))
        })
        server.store.addVacancy(
            ServerStore.Vacancy(
                "49", "Tram driver", "1", "Moscow", "e15", "City transport", "2026-12-01T10:00:00+0300",
                description = "<p>Routes in the city centre</p>",
            ),
        )

        val view = open("49")
        await(view) { "Moscow" in it }
        val webView = view.descendants().filterIsInstance<VacancyDescriptionWebView>().single()

        val loaded = shadowOf(webView).lastLoadDataWithBaseURL
        assertEquals("jobsite.example", loaded.baseUrl)
        assertTrue(loaded.data.contains("<p>Routes in the city centre</p>"))
        // shouldOverrideUrlLoading returning true means the WebView does not load the link itself.
        // The looper is idled so the browser intent has started before it is read.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://other.example/routes"))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activityController.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://other.example/routes", opened.dataString)
    }

    /**
     * Depth-first list of this view and all its descendants, with the parent before its children.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    /**
     * The hhtm label and the empty request data are fixed. commitNow with the tag "vacancy"
     * replaces any screen opened before, and the fragment's root view must be a ComposeView.
     */
    private fun open(vacancyId: String): ComposeView {
        val params = VacancyParams(
            vacancyId = vacancyId,
            hhtmLabel = HhtmLabel(HhtmContext.FAVORITE_LIST, HhtmContext.FAVORITE_LIST),
            requestDataModel = RequestDataModel(""),
        )
        val fragment: Fragment = NorleTecFacade().api.getVacancyScreen(params).createFragment()
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, "vacancy").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView() as ComposeView
    }

    /**
     * Polls up to 500 times at 20 ms, about 10 s. If the condition never holds, it returns the
     * last texts seen, so the caller's assertion fails with what was on screen.
     */
    private fun await(view: ComposeView, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        repeat(500) {
            texts = view.node().texts()
            if (done(texts)) return texts
            Thread.sleep(20)
        }
        return texts
    }

    /**
     * Measuring and laying out the Compose root between two looper idles brings the semantics up
     * to date. The unmerged root keeps every text node separate.
     */
    private fun ComposeView.node(): SemanticsNode {
        shadowOf(Looper.getMainLooper()).idle()
        val owner = getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        return owner.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * The first node with the tag may not be clickable itself, so the first clickable node among
     * it and its descendants, itself first, is clicked.
     */
    private fun SemanticsNode.click(tag: String) {
        findAll { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.first()
            .let { node -> listOf(node) + node.findAll { true } }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Starts at the first node whose text entries include exactly this text and walks up to the
     * nearest clickable ancestor. The !! throws if there is none.
     */
    private fun SemanticsNode.clickText(text: String) {
        var node: SemanticsNode? = findAll { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }.first()
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pre-order search: the node itself first, then each child's subtree in order.
     */
    private fun SemanticsNode.findAll(predicate: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        listOfNotNull(takeIf(predicate)) + children.flatMap { it.findAll(predicate) }

    /**
     * Texts come in the same pre-order, and a node with several text entries contributes each one.
     */
    private fun SemanticsNode.texts(): List<String> =
        findAll { it.config.getOrNull(SemanticsProperties.Text) != null }
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
}
