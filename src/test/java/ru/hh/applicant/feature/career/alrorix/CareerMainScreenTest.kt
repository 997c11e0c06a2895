/*
 * Runs the full root activity under Robolectric, reaches the career screens through the
 * entry-point cell and works them by reading and invoking Compose semantics nodes. One
 * ApplicantServer with two courses serves the whole class; each test launches the activity, and
 * tearDown destroys it, drains the main looper, resets Toothpick and reinstalls Experiments with a
 * fake whose isExperimentEnabled answers false. The polling helpers advance the main looper by 50
 * ms per pass, read the nodes of the fragment in root_container only when its class name matches,
 * and stop once the wanted node or texts appear. Order matters: launch waits for the home tabs
 * before the entry point opens the career screen.
 */
package ru.hh.applicant.feature.career.alrorix

import analytics.AnalyticsClient
import analytics.AnalyticsContext
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import compose.composeNodes
import compose.nodes
import compose.text
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.R
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.career.facade.CareerFacade
import ru.hh.applicant.feature.career.presentation.career_profession_links.cell.CareerLinksCell
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.alrorix.component.link.LinkTags
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * The career main screen as the resume list's career entry point opens it over the app, with the
 * server's courses; its goal card opens the goal sheet, whose choice the card then shows, and its
 * courses card the courses list, whose sort sheet orders it.
 */
@RunWith(RobolectricTestRunner::class)
// A screen large enough for every block and both courses' cards.
@Config(application = ApplicantApplication::class, qualifiers = "w1000dp-h2000dp")
class CareerMainScreenTest {

    /**
     * Nullable so tearDown can still run when a test fails before launching.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // The safe calls make tearDown skip the lifecycle steps when no activity was launched.
        controller?.pause()?.stop()?.destroy()
        // Runs whatever destroy posted to the main looper before the scope is reset.
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
    }

    @Test
    fun `the entry point opens the career screen, whose goal sheet sets the goal`() {
        val activity = launch()
        openFromEntryPoint(activity)

        // The second course's title is the sign that the screen, courses preview included, has
        // loaded.
        var texts = awaitTexts(activity) { "Course 2" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Карьера", "Выберите цель", "Курсы", "2", "Course 1", "Course 2", "Эксперты")))

        // The goal card opens the sheet, and tapping a goal in it closes the sheet.
        click(activity, "career_goal_card")
        click(activity, "career_goal_IMPROVE_SKILLS")
        // The card then shows the chosen goal with the change-goal label, and the prompt for a
        // goal is gone.
        texts = awaitTexts(activity) { "Изменить цель" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Improve my skills", "Изменить цель")))
        assertTrue(texts.toString(), "Ваша цель" !in texts)
    }

    @Test
    fun `the courses card opens the courses list, whose sort sheet orders it by price and whose promo course opens its alert`() {
        val activity = launch()
        // Synchronized, since the analytics client may be called from threads other than the
        // test's.
        val events = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any?>>())
        // Every logged event's data map lands in events.
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) { events += data }
        })
        // Only events whose hhtmSource is career_courses count, so the main screen's events are
        // left out.
        fun sent(event: String) = events.filter { it["event"] == event && it["hhtmSource"] == "career_courses" }
        openFromEntryPoint(activity)
        click(activity, "career_courses_card")
        val courses = { texts: List<String> -> texts.filter { it.startsWith("Course ") } }
        // Waits on the list fragment until both course titles are shown.
        var texts = awaitTexts(activity, LIST) { courses(it).size == 2 }
        assertEquals(listOf("Course 1", "Course 2"), courses(texts))
        assertTrue(texts.toString(), "По релевантности" in texts)
        // The list's analytics: the screen shown, and what its load showed.
        assertTrue(events.toString(), sent("screen_shown").isNotEmpty())
        // One content event, whose purpose ALL matches the purpose the courses are stored with.
        assertEquals(listOf("HAS_COURSE" to "ALL"), sent("career_courses_content").map { it["type"] to it["purpose"] })

        // The Link-tagged node on the list screen is the sort control; tapping it opens the sort
        // sheet.
        click(activity, LinkTags.Link, LIST)
        val priceUp = awaitTexts(activity, LIST) { "По возрастанию цены" in it }
        assertTrue(priceUp.toString(), priceUp.containsAll(listOf("Сначала короткие", "По убыванию цены")))
        // Opening the sheet logs exactly one sort-open event.
        assertEquals(1, sent("career_course_sort_open").size)
        // True if this node or any descendant shows the text, since a clickable row often carries
        // its text on a child.
        fun SemanticsNode.shows(text: String): Boolean = text() == text || children.any { it.shows(text) }
        // Picks the last clickable node whose subtree shows the price-up option in the open sheet.
        nodes(activity, LIST).last { it.config.contains(SemanticsActions.OnClick) && it.shows("По возрастанию цены") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Prices are 2000 for Course 1 and 1000 for Course 2, so ascending price puts Course 2
        // first.
        texts = awaitTexts(activity, LIST) { courses(it) == listOf("Course 2", "Course 1") }
        assertEquals(listOf("Course 2", "Course 1"), courses(texts))
        // The list now shows the chosen sort's label and the sheet's other options are gone.
        assertTrue(texts.toString(), "По возрастанию цены" in texts && "Сначала короткие" !in texts)
        // One choose event, typed PRICE_UP.
        assertEquals(listOf("PRICE_UP"), sent("career_course_sort_choose").map { it["type"] })

        // A course with a promo code opens its open alert, which opens the course's page; its button closes it.
        nodes(activity, LIST).last { it.config.contains(SemanticsActions.OnClick) && it.shows("Course 1") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Only Course 1 has a promo code, so tapping it shows the promo alert.
        texts = awaitTexts(activity, LIST) { "Курс дешевле с промокодом" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Курс дешевле с промокодом", "Понятно")))
        // The tap also starts an activity for the course's page, which Robolectric records as the
        // next started activity.
        assertEquals("https://school.example/1", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
        nodes(activity, LIST).last { it.config.contains(SemanticsActions.OnClick) && it.shows("Понятно") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // After the alert's button the alert is gone and the list still shows Course 1.
        texts = awaitTexts(activity, LIST) { "Курс дешевле с промокодом" !in it }
        assertTrue(texts.toString(), "Курс дешевле с промокодом" !in texts && "Course 1" in texts)
    }

    private fun launch(): ApplicantRootActivity {
        // commit writes synchronously, so the flag is stored before the activity below is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        // An ACTION_MAIN intent starts the root activity the way the launcher does.
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java).setAction(Intent.ACTION_MAIN)
        // The controller is kept for tearDown; setup takes the activity through create, start and
        // resume.
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).also { controller = it }.setup().get()
        // The start screen gives way to the home once the start ends: a screen opened before would close with it.
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        return activity
    }

    /** Shows the career entry point as the resume list binds it, and taps its action. */
    private fun openFromEntryPoint(activity: ApplicantRootActivity) {
        // Takes the first cell the API emits for the resume list context; the cast fails if it is
        // absent or of another type.
        val cell = CareerFacade().api.observeCareerInfo(HhtmContext.RESUME_LIST).blockingFirst().orNull() as CareerLinksCell
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Inflated without attaching, then added to the content view so it is laid out and
        // composed.
        val view = LayoutInflater.from(activity).inflate(cell.getLayoutId(), content, false)
        content.addView(view)
        // An empty payload list binds the cell in full.
        cell.onBindViewHolder(object : RecyclerView.ViewHolder(view) {}, emptyList())
        var action: SemanticsNode? = null
        // At most 100 passes of 50 ms, about five seconds of looper time, with no real sleep
        // between them.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The inflated view is either the ComposeView itself or holds one under
            // gartanex.ViewIds.composeView.
            val compose = view as? ComposeView ?: view.findViewById(gartanex.ViewIds.composeView)
            // A ComposeView's first child is its RootForTest owner once composed; before that this
            // stays null.
            action = (compose.getChildAt(0) as? RootForTest)?.nodes()?.firstOrNull { it.text() == "Открыть" }
            if (action != null) return@repeat
        }
        // Fails with a null error if the action never appeared.
        action!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Removed after the tap, as it only served to start navigation.
        content.removeView(view)
    }

    /** Taps the node tagged [tag] once the career screen shows it (at most 30 s). */
    private fun click(activity: ApplicantRootActivity, tag: String, screen: String = MAIN) {
        // 600 passes of 50 ms looper time each give the 30 s bound; the real sleep gives threads
        // off the main looper, such as network calls, time to finish.
        var node: SemanticsNode? = null
        for (attempt in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            node = nodes(activity, screen).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            if (node != null) break
            Thread.sleep(20)
        }
        // On failure, the message lists the texts shown on the main screen.
        assertTrue("no $tag in ${nodes(activity).mapNotNull { it.text() }}", node != null)
        // Invokes the node's OnClick action directly instead of sending a touch.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Returns nodes only when the fragment in root_container has the class name given and a view;
     * otherwise an empty list, so the polling helpers simply try again.
     */
    private fun nodes(activity: ApplicantRootActivity, screen: String = MAIN): List<SemanticsNode> =
        activity.supportFragmentManager.findFragmentById(R.id.root_container)
            ?.takeIf { it.javaClass.simpleName == screen && it.view != null }
            ?.composeNodes().orEmpty()

    /** The texts of the career screen once [done] holds for them (at most 30 s). */
    private fun awaitTexts(activity: ApplicantRootActivity, screen: String = MAIN, done: (List<String>) -> Boolean): List<String> {
        // Returns the last texts seen even if done never held, so the caller's assertion prints
        // them.
        var texts = emptyList<String>()
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = nodes(activity, screen).mapNotNull { it.text() }
            if (done(texts)) return texts
            Thread.sleep(20)
        }
        return texts
    }

    companion object {
        /**
         * Simple class names of the fragments that nodes() matches against root_container.
         */
        private const val MAIN = "CareerMainFragment"
        private const val LIST = "CareerCoursesListFragment"
        /**
         * Shared by every test of the class, set once in startServer.
         */
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The host property is set once for the whole class and cleared in stopServer.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
            (1..2).forEach {
                // For id 1 the price is 3000 - 1000 = 2000 with a promo code; for id 2 it is 1000
                // with none; both share purpose ALL, currency RUR and a discount of 10.
                server.store.addCareerCourse(ServerStore.CareerCourse(it, "Course $it", "https://school.example/$it", "ALL", fullAmount = 3000 - 1000 * it, currency = "RUR",
                    promoCode = "CAREER10".takeIf { _ -> it == 1 }, discount = 10))
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
