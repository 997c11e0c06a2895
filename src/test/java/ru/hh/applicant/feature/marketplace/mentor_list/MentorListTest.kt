/*
 * Runs the mentor list inside the whole app: ApplicantApplication, ApplicantRootActivity and one
 * ApplicantServer shared by every test in the class, seeded once in startServer. Each test
 * launches the root, waits for the main screen's search hint and opens the mentor list through
 * MarketplaceNavigationDispatcher. It then drives the Compose screens with click and awaitTexts,
 * which run the main looper and poll the nodes of every fragment until a match shows or WAIT_MS
 * passes. tearDown destroys the activity, resets Toothpick and turns experiments off after each
 * test; stopServer clears the host property and closes the server after the last test.
 */
package ru.hh.applicant.feature.marketplace.mentor_list

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentManager
import compose.nodes
import compose.text
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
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
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.android.navigation.MarketplaceNavigationDispatcher
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * The mentor list as the app opens it: the server's mentors with their prices and the Black Friday card its
 * experiment turns on; its floating filters button (`AlrorixFilterButton`, with the count of filters set as its badge) and
 * its filters pick a purpose in the select sheet, show how many mentors it finds and load the list
 * again for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "w1000dp-h2000dp")
class MentorListTest {

    /**
     * Nullable, so tearDown passes over a test that never launched.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        // Experiments is global, so it is set back to all off for the next test.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
    }

    @Test
    fun `the mentor list shows the server's mentors, whose filters load them again for a purpose`() {
        val activity = launch()
        // Waiting for the search hint makes sure the root has finished starting before the mentor
        // list is opened over it.
        awaitTexts(activity) { "Профессия, должность или компания" in it }
        // The marketplace's mentor list as the app's screens open it (the career screen's experts, the negotiation list).
        Toothpick.openScope("AppScope").getInstance(MarketplaceNavigationDispatcher::class.java).openMentorList(MentorListParams())

        var texts = awaitTexts(activity) { "Vera" in it }
        // "от 2000 ₽" is Anna's minPrice of 2000.
        assertTrue(texts.toString(), texts.containsAll(listOf("Эксперты", "Anna", "Boris", "Vera", "от 2000 ₽", "Фильтры")))
        // The card texts show only because startServer turned that experiment on.
        assertTrue(texts.toString(), texts.containsAll(listOf("Чёрная пятница", "Скидки на услуги для соискателей")))

        click(activity) { it.tag() == "mentor_list__filters_button" }
        // Before a purpose is picked, the label counts all 3 seeded mentors.
        awaitTexts(activity) { "Показать 3 экспертов" in it }
        click(activity) { it.tag() == "mentor_list__filters_cell_Цель" }
        click(activity) { it.text() == "Interview practice" }
        // Only Anna and Boris have the interview purpose, so the count drops from 3 to 2.
        awaitTexts(activity) { "Показать 2 экспертов" in it }
        click(activity) { it.tag() == "mentor_filters__apply" }

        // Waits until Vera, who has only the career purpose, has left the reloaded list.
        texts = awaitTexts(activity) { "Vera" !in it && "Anna" in it }
        // "1" is the filters button badge: one filter, the purpose, is set.
        assertTrue(texts.toString(), texts.containsAll(listOf("Anna", "Boris", "Фильтры", "1")))
        assertTrue(texts.toString(), "Vera" !in texts)
    }

    @Test
    fun `a mentor of the list opens their page with the server's services and reviews`() {
        val activity = launch()
        awaitTexts(activity) { "Профессия, должность или компания" in it }
        Toothpick.openScope("AppScope").getInstance(MarketplaceNavigationDispatcher::class.java).openMentorList(MentorListParams())

        // Tapping the name climbs to the clickable card and opens Anna's page.
        click(activity) { it.text() == "Anna" }

        // Anna is the only mentor seeded with a position, about text, services and a review, which
        // this page shows.
        val texts = awaitTexts(activity) { "Very helpful" in it }
        assertTrue(
            texts.toString(),
            texts.containsAll(listOf("Anna", "Tech lead", "Об эксперте", "Ten years of hiring engineers", "Mock interview", "2000 ₽", "Oleg", "1 марта 2025")),
        )
    }

    private fun launch(): ApplicantRootActivity {
        // commit writes at once, so the flag is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java).setAction(Intent.ACTION_MAIN)
        // The controller is kept so tearDown can close the activity.
        return Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /** Taps the clickable node that holds the first node matching [match], once one shows (within [WAIT_MS]). */
    private fun click(activity: ApplicantRootActivity, match: (SemanticsNode) -> Boolean) {
        var node: SemanticsNode? = null
        val deadline = System.currentTimeMillis() + WAIT_MS
        // Each round moves the looper 50 ms, looks for a match and climbs to its first clickable
        // ancestor; if there is none, it sleeps 50 ms of real time and tries again.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            node = nodes(activity).firstOrNull(match)
            while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
            if (node != null) break
            Thread.sleep(50)
        }
        // On timeout the message lists the texts, or tags, that were on screen.
        assertTrue("nothing to tap in ${nodes(activity).mapNotNull { it.text() ?: it.tag() }}", node != null)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The nodes of every Compose screen the activity's fragments show, sheets included. */
    private fun nodes(activity: ApplicantRootActivity): List<SemanticsNode> {
        // Recursion into each fragment's child manager is what takes in sheets; a fragment whose
        // view is not a ComposeView gives no nodes, but its children are still walked.
        fun walk(fragments: FragmentManager): List<SemanticsNode> = fragments.fragments.flatMap { fragment ->
            val root = (fragment.view as? ComposeView)?.getChildAt(0) as? RootForTest
            root?.nodes().orEmpty() + walk(fragment.childFragmentManager)
        }
        return walk(activity.supportFragmentManager)
    }

    /** The texts shown once [done] holds for them (within [WAIT_MS]). */
    private fun awaitTexts(activity: ApplicantRootActivity, done: (List<String>) -> Boolean): List<String> {
        // If done never holds, the last texts read are returned, so the caller's assertion shows
        // what was on screen.
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + WAIT_MS
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = nodes(activity).mapNotNull { it.text() }
            if (done(texts)) return texts
            Thread.sleep(50)
        }
        return texts
    }

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

    companion object {
        // Set once in startServer and shared by all tests, so the mentors are seeded once for the
        // class.
        private lateinit var server: ApplicantServer

        /** How long a step may take in real time (the server stand-in answers on other threads). */
        private const val WAIT_MS = 30_000L

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The host property is set before any activity is launched, and stopServer clears it.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
            with(server.store) {
                // This experiment is what makes the mentor list show its extra card.
                enableExperiment("tech_black_friday_2024")
                mentorPurposes["career"] = "Career consultation"
                mentorPurposes["interview"] = "Interview practice"
                mentorCategories["it"] = "IT"
                // Anna is the only mentor with the interview purpose alone; the page test reads
                // all her details.
                addMentor(
                    ServerStore.Mentor(
                        "1", "Anna", position = "Tech lead", purposeIds = listOf("interview"), categoryIds = listOf("it"),
                        rating = 4.5, reviewCount = 2, minPrice = 2000, about = "Ten years of hiring engineers",
                        services = listOf(ServerStore.MentorServiceOffer("s1", "Mock interview", 2000)),
                        reviews = listOf(ServerStore.MentorReview("Oleg", "2025-03-01", 5.0, "Very helpful")),
                    )
                )
                // Boris has both purposes, so he stays after the interview filter.
                addMentor(ServerStore.Mentor("2", "Boris", purposeIds = listOf("career", "interview"), minPrice = 3000))
                // Vera has only the career purpose, so the interview filter removes her.
                addMentor(ServerStore.Mentor("3", "Vera", purposeIds = listOf("career"), minPrice = 4000))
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
