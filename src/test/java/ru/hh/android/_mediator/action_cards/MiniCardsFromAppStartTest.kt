/*
 * Starts the full root activity under Robolectric against a local ApplicantServer and reads the
 * action card titles from the Compose semantics trees in its window. The server starts once for
 * the class, and its host goes into a system property before any activity exists. Each test seeds
 * the server's store and the preferences, builds the activity, loads the user through
 * UserInteractor, then polls with waitFor until the expected titles show. tearDown takes the
 * activity down first, then drains the main looper, resets the Toothpick scopes and installs
 * Experiments again.
 */
package ru.hh.android._mediator.action_cards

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
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.new_di.DI
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.applicant.feature.home.home.HomeFragment
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * The main screen's action cards as the app starts: beside the server's cards, the cards the app makes
 * itself from what it knows of the user (the mini cards).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class MiniCardsFromAppStartTest {

    /**
     * Stays null until a test builds the activity, so the ?. chain in tearDown still works when a
     * test failed before setup.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        // Experiments is installed globally, so it is set back to a fake whose isExperimentEnabled
        // answers false rather than left as the test had it.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
    }

    @Test
    fun `a signed-in applicant gets the app's own cards beside the server's, and the server's card of a type wins over the app's`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        server.store.addActionCard(ServerStore.ActionCard("c1", "resume_creation", "Create a resume (server)"))
        // commit writes synchronously, so the flag is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        seasonalCardsSeen()

        controller = Robolectric.buildActivity(ApplicantRootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        // The user is loaded as the sign-in does.
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        // The app's own card titled "Вакансии рядом с вами" shows that the mini cards are in the
        // row. Only then is the order checked.
        val titles = waitFor { cardTitles().takeIf { "Вакансии рядом с вами" in it } }

        // The titles go in as the failure message. The server's resume_creation card must lead the
        // row, and the app's own card of that type, "Создайте резюме", must be absent.
        assertEquals(titles.toString(), "Create a resume (server)", titles.first())
        assertTrue(titles.toString(), "Создайте резюме" !in titles)
    }

    @Test
    fun `the new resume card of an applicant without resumes opens the profile tab through the app's deep link resolver`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        // The server's own new resume card (another test's) is answered, so the app's card shows.
        server.store.pingback("c1")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()

        controller = Robolectric.buildActivity(ApplicantRootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        waitFor { cardTitles().takeIf { "Создайте резюме" in it } }
        var card: SemanticsNode? = controller!!.get().window.decorView.composeNodes().first { it.text() == "Создайте резюме" }
        // The text node itself may carry no OnClick action. The loop climbs to the nearest
        // ancestor that has one, and that action is invoked as a tap would invoke it.
        while (card != null && card.config.getOrNull(SemanticsActions.OnClick) == null) card = card.parent
        card!!.config[SemanticsActions.OnClick].action!!.invoke()

        val home = controller!!.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The test passes once the profile tab's tag is among HomeFragment's child fragments that
        // are not hidden.
        waitFor { home.childFragmentManager.fragments.filter { !it.isHidden }.mapNotNull { it.tag }.takeIf { "home__tab_profile" in it } }
    }

    /**
     * A title is the text of a node tagged action_card__title_text. Tagged nodes without text are
     * dropped.
     */
    private fun cardTitles(): List<String> = controller!!.get().window.decorView.composeNodes()
        .filter { it.config.getOrNull(SemanticsProperties.TestTag) == "action_card__title_text" }
        .mapNotNull { it.text() }

    /**
     * Tries found up to 200 times. Each miss sleeps 30 ms of real time and then advances the main
     * looper by 100 ms, which comes to about 6 s of wall time and 20 s of looper time at most. A
     * last try follows, and the error carries the current titles and the server's recorded
     * requests.
     */
    private fun <T : Any> waitFor(found: () -> T?): T {
        repeat(200) {
            found()?.let { return it }
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return found() ?: error("nothing came in time: ${cardTitles()}\n${server.store.requests}")
    }

    /**
     * Only a ComposeView that already has a child holds a composition root. Each root is measured
     * and laid out before its nodes are read, so the semantics match the latest state.
     */
    private fun View.composeNodes(): List<SemanticsNode> = allViews().filterIsInstance<ComposeView>()
        .filter { it.childCount > 0 }
        .flatMap { (it.getChildAt(0) as RootForTest).also(RootForTest::measureAndLayoutForTest).nodes() }

    /**
     * Walks the tree in pre-order: the view first, then each child's subtree in child order.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    companion object {
        // One server serves the whole class, so its store keeps what earlier tests added. That is
        // why the second test answers card c1.
        private lateinit var server: ApplicantServer

        /** The app makes its user's API as it starts, before a test's own fields: the host is set first. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared so that later test classes in the same JVM don't see this
            // host.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}

/**
 * Marks the seasonal cards seen, so that in their season they go to the end of the cards row rather than
 * right after the priority cards, and the row's first places don't hang on the date.
 */
internal fun seasonalCardsSeen() {
    // These flags live in the action cards' own preferences file, not in app_database. commit
    // stores them before the caller goes on.
    RuntimeEnvironment.getApplication().getSharedPreferences("ru.hh.applicant.feature.action_cards", Context.MODE_PRIVATE)
        .edit().putBoolean("knowledge_day", true).putBoolean("black_friday", true).putBoolean("new_year_2025", true).commit()
}
