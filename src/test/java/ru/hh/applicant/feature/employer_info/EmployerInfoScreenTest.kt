/*
 * Drives the real root activity against a local fake server and checks the employer page it opens.
 * Each test seeds the server's store, launches the activity from a view link through start, and
 * then advances the main looper through settle until the fragment in the root container meets a
 * condition. Compose screens are read and pressed through their semantics nodes (texts, click),
 * and the reviews block through plain views (viewTexts, findViewByText). The server's host is
 * written to a system property while the test instance is built, before any activity starts.
 * tearDown undoes the activity, DI scopes, experiments, property and server in that order.
 */
package ru.hh.applicant.feature.employer_info

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import compose.composeNodes
import compose.text
import experiments.facade.Experiments
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import ru.hh.applicant.feature.employer_info.presentation.container.EmployerInfoFragment
import ru.hh.applicant.feature.employer_info.presentation.employer_info.EmployerInfoTags
import experiments.facade.ExperimentsInteractor
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderTags
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "h1000dp")
class EmployerInfoScreenTest {

    /**
     * The server starts and its host is published in the field initializer, so it is ready before
     * start launches the app; JUnit builds a fresh instance, and so a fresh server, for every
     * test.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    /**
     * Stays null until start runs; tearDown only winds down an activity when one was built.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // Takes the activity back through pause, stop and destroy; the null checks skip this when
        // no activity was built.
        controller?.pause()?.stop()?.destroy()
        // Drains the tasks the destruction posted to the main looper before the DI scopes below
        // are reset.
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        // Installs experiments again with a fake that reports every experiment as off, so the next
        // test starts from the same flags.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
        // The host property and the server go last, after the app has stopped.
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the vacancy's employer opens the employer's page from the server, whose menu shares it`() {
        // Two vacancies of employer e5, so the employer page can count them; the page is expected
        // to end with a count of 2.
        server.store.addVacancy(ServerStore.Vacancy("7", "Courier", "1", "Moscow", "e5", "Fast delivery", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("8", "Packer", "1", "Moscow", "e5", "Fast delivery", "2026-12-02T10:00:00+0300"))
        server.store.addEmployerProfile(
            ServerStore.EmployerProfile(
                "e5", "Fast delivery", description = "<p>We deliver</p>", siteUrl = "https://fast.example", type = "company",
                areaName = "Moscow", trusted = true,
            ),
        )
        // Opens the app on the link of vacancy 7, the first one above.
        val activity = start("https://jobsite.example/vacancy/7")
        // Waits until the vacancy screen shows the employer's name, which is the element clicked
        // next.
        val vacancy = settle(activity) { fragment -> fragment.texts().contains("Fast delivery") }

        vacancy.composeNodes().click { it.text() == "Fast delivery" }
        // Settles only once the employer fragment is on top and already shows the vacancy count,
        // so the list compared below is complete.
        val page = settle(activity) { it is EmployerInfoFragment && "2 открытые вакансии" in it.texts() }

        // Checks the exact order of the page's texts: the name first, the area and site in
        // between, and the vacancy count last; the description's text is not among them.
        assertEquals(
            listOf("Fast delivery", "Ещё", "Проверенная компания", "Прямой работодатель", "Moscow", "https://fast.example", "2 открытые вакансии"),
            page.texts(),
        )
        // The store records each request as method and path, so this proves the page loaded
        // employer e5 from the server.
        assertTrue("GET /employers/e5" in server.store.requests)
        // The menu is found by its test tag, not by text.
        page.composeNodes().click { it.config.getOrNull(SemanticsProperties.TestTag) == EmployerInfoTags.MENU }
        settle(activity) { "Поделиться" in it.texts() }.composeNodes().click { it.text() == "Поделиться" }
        // Waits until the share action has started an activity; peek leaves it queued for the next
        // line to take.
        settle(activity) { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does, and the
        // shared text is read from that inner intent.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Only the end of the shared link is checked, so the check does not depend on the link's
        // host.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/employer/e5"))
    }

    @Test
    fun `the employer's page lists its reviews from the server, and a review opens`() {
        server.store.addVacancy(ServerStore.Vacancy("7", "Courier", "1", "Moscow", "e5", "Fast delivery", "2026-12-01T10:00:00+0300"))
        server.store.addEmployerProfile(ServerStore.EmployerProfile("e5", "Fast delivery"))
        // Four reviews rated 5, 4, 3 and 4, and only the first has a pros text; the list below
        // expects a count of four but only the first three titles.
        server.store.setEmployerReviews(
            ServerStore.EmployerReviews("e5", listOf(5f, 4f, 3f, 4f), titles = listOf("Great team", "Good", "Fine", "Ok"), pros = listOf("Friendly")),
        )
        val activity = start("https://jobsite.example/vacancy/7")
        settle(activity) { it.texts().contains("Fast delivery") }.composeNodes().click { it.text() == "Fast delivery" }
        // The reviews block is made of plain views, not compose, so this wait reads viewTexts.
        val page = settle(activity) { it is EmployerInfoFragment && "Great team" in it.requireView().viewTexts() }

        // Ratings show one decimal with a comma, for example 5f as "5,0"; empty text views are
        // dropped before comparing.
        assertEquals(
            listOf("Отзывы сотрудников", "4 отзыва", "Great team", "5,0", "Friendly", "Good", "4,0", "Fine", "3,0"),
            page.requireView().viewTexts().filter { it.isNotEmpty() },
        )
        // Clicks the title's parent view, not the title text itself.
        page.requireView().findViewByText("Great team").let { it.parent as View }.performClick()
        val review = settle(activity) { "Friendly" in it.texts() }
        // The opened review shows only the title, its rating and the pros.
        assertEquals(listOf("Great team", "5,0", "Friendly"), review.texts())
    }

    @Test
    fun `an employer the server doesn't know shows the failure, and its retry asks again`() {
        // Launches at the site root just to get an activity and its root container.
        val activity = start("https://jobsite.example/")
        // Builds the employer page directly for an id that has no profile in the store.
        val page = EmployerInfoFragment.create(
            ru.hh.applicant.feature.employer_info.facade.model.EmployerInfoScopeParams("e404", "Unknown"),
        )
        // commitNow puts the page in the container at once, so settle can find it on its first
        // look.
        activity.supportFragmentManager.beginTransaction().replace(R.id.root_container, page).commitNow()
        // The identity check waits for this very fragment to show the placeholder tag of the
        // failure state.
        settle(activity) { fragment -> fragment === page && fragment.composeNodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == PlaceholderTags.PLACEHOLDER } }

        page.composeNodes().click { it.config.getOrNull(SemanticsProperties.TestTag) == PlaceholderTags.RETRY }
        // The retry must cause a second GET for the same employer; settle returns as soon as the
        // store has counted two.
        settle(activity) { server.store.requests.count { it == "GET /employers/e404" } == 2 }

        // settle returns the top fragment even on timeout, so the count is asserted again here.
        assertEquals(2, server.store.requests.count { it == "GET /employers/e404" })
    }

    private fun start(link: String): FragmentActivity {
        // Sets launched_before in the app_database preferences before the activity exists, so the
        // activity can read it when created.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        // ACTION_VIEW with the link as data, the form in which a link from outside reaches the
        // activity.
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        // setup takes the activity through create, start and resume; the controller is kept for
        // tearDown.
        return Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /** Runs the app until the screen on top of the root meets [done], at most 30 s of real time; gives that screen. */
    private fun settle(activity: FragmentActivity, done: (Fragment) -> Boolean): Fragment {
        // Kept across rounds, so the last fragment seen is what comes back after the deadline.
        var top: Fragment? = null
        // The deadline is 30 s of wall-clock time; the looper's own clock only moves 50 ms per
        // round.
        val deadline = System.nanoTime() + 30_000_000_000L
        while (System.nanoTime() < deadline) {
            // idleFor moves the paused main looper's clock 50 ms and runs whatever falls due, so
            // delayed posts also fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            top = activity.supportFragmentManager.findFragmentById(R.id.root_container)
            // A fragment without a view is skipped; an exception in done, for example when the
            // compose tree is not ready, counts as false.
            if (top?.view != null && runCatching { done(top!!) }.getOrDefault(false)) return top!!
            // The real sleep gives background threads, such as network calls to the server, time
            // to finish.
            Thread.sleep(30)
        }
        // On timeout this returns the last top fragment with no assertion, so callers assert
        // afterwards; it throws if the container never held a fragment.
        return top!!
    }

    private fun Fragment.texts(): List<String> = composeNodes().mapNotNull { it.text() }

    /**
     * Walks depth-first in child order and collects the text of visible TextViews; a hidden
     * TextView adds nothing, while the children of a hidden ViewGroup are still walked.
     */
    private fun View.viewTexts(): List<String> = when (this) {
        is TextView -> if (visibility == View.VISIBLE) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).viewTexts() }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly. A leaf that is not a
     * group makes the cast throw, which runCatching turns into a skip. firstNotNullOf throws when
     * no child contains a match.
     */
    private fun View.findViewByText(text: String): View =
        if (this is TextView && this.text.toString() == text) this
        else (this as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { group.getChildAt(it).findViewByText(text) }.getOrNull() } }

    private fun List<SemanticsNode>.click(predicate: (SemanticsNode) -> Boolean) {
        // first throws NoSuchElementException when no node matches.
        val found = first(predicate)
        // Searches found's subtree breadth-first, one level at a time until a level is empty, for
        // the first node with an OnClick action; without one it falls back to found itself.
        var node: SemanticsNode? = generateSequence(listOf(found)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }
            .flatten().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: found
        // Otherwise climbs the ancestors until one is clickable; for example, a text inside a
        // clickable row clicks the row.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Throws if neither the subtree nor any ancestor has OnClick.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the work the click posted to the main looper before the caller looks again.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
