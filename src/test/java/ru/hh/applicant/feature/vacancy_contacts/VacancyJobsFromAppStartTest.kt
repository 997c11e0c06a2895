/*
 * Drives the whole app under Robolectric from ApplicantRootActivity against an in-process
 * ApplicantServer whose store is seeded once for the class, and checks the vacancy flows end to
 * end. Each test starts the activity with start or startSignedIn, then alternates click and
 * waitFor. click finds a semantics node in any shown ComposeView of the activity window or of a
 * dialog window and invokes the nearest OnClick up its parent chain. waitFor polls a lookup while
 * advancing the main looper, until the lookup returns non-null or 30 seconds pass. The server logs
 * requests as "METHOD /path" strings, and requests() drops the ones logged before this test's
 * instance was built, because the store is shared by every test.
 */
package ru.hh.applicant.feature.vacancy_contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import compose.nodes
import compose.text
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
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
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.profile.presentation.screens.awaitLateWork
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info.NorleTecAlrorixFragment
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.ui.design_system.organisms.stub.StubView
import ru.hh.shared.core.vacancy.card.ui.cells.CardCellBase
import server.ApplicantServer
import server.ServerStore

/**
 * The vacancy's jobs from the app's start: the contacts of a card and of a vacancy, a vacancy that redirects to its
 * response page, the complaints about an employer and a vacancy, an employer's vacancies, the activity card's events and
 * the search history after a restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "h3000dp")
class VacancyJobsFromAppStartTest {

    /**
     * Null until start runs; tearDown hands it to closeRootActivity even when a test never started
     * the app.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null
    /**
     * Taken when the instance is built, after the class's server exists, so it marks where this
     * test's requests begin in the shared log.
     */
    private val requestsBefore = server.store.requests.size

    /** The requests the server got in this test, from [from] on. */
    private fun requests(from: Int = requestsBefore) = server.store.requests.drop(from)
    /** The next page or app the app opened (an intent with an address). */
    private val opened get() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.data != null }

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `a card's contacts show the phone and the mail and tell the server, and the phone opens the dialler`() {
        start()
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "vacancy_card__contacts_button" }
        // takeIf returns the string once it is among the shown texts and null before that, which
        // keeps waitFor polling; later waits use the same idiom.
        waitFor { "hr@fast.example".takeIf { it in texts() } }
        // Showing the contacts must also be reported as a POST for vacancy 7, the only seeded
        // vacancy that has contacts.
        waitFor { "POST /vacancies/7/contacts_shown".takeIf { it in requests() } }

        // The phone's text node need not be clickable itself; click climbs to its nearest
        // clickable parent.
        click { it.text() == "4951234567" }
        // opened drains the queue of started activities until it finds one with data, which has to
        // be the dial intent with a tel: URI of the seeded phone.
        assertEquals(Uri.parse("tel:4951234567"), waitFor { opened }.data)
    }

    @Test
    fun `a vacancy's own contacts show once the applicant is signed in`() {
        startSignedIn("https://jobsite.example/vacancy/7")
        click { it.text() == "Показать контакты" }
        // Waits for the mail address and then checks that the name and phone are in the same
        // snapshot of texts.
        assertTrue(waitFor { texts().takeIf { "hr@fast.example" in it } }.containsAll(listOf("Anna", "4951234567")))
    }

    @Test
    fun `a vacancy with a response page opens that page`() {
        start("https://jobsite.example/vacancy/9")
        // Vacancy 9 is seeded with a responseUrl, so opening it ends in an intent that carries
        // exactly that address.
        assertEquals(Uri.parse("https://bus.example/jobs/9"), waitFor { opened }.data)
    }

    @Test
    fun `the employer page's complaint is sent to the server for the reason picked`() {
        startSignedIn("https://jobsite.example/vacancy/7")
        // Tapping the employer's name opens the employer page, where its menu holds the complaint.
        click { it.text() == "Fast delivery" }
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "employer_info_menu" }
        click { it.text() == "Пожаловаться на компанию" }
        // The reason is picked by its dictionary name, which the class setup maps to the id r1.
        click { it.text() == "Fraud" }
        // Expects user u1 (signed in on the server at class setup), type employer, the employer id
        // e5 of vacancy 7 and reason r1.
        waitFor { server.store.complaints().firstOrNull { it.type == "employer" } }.let { assertEquals(ServerStore.Complaint("u1", "employer", "e5", "r1"), it) }
    }

    @Test
    fun `the vacancy's complaint opens the feedback dialog, whose complaint is sent and then told on the vacancy`() {
        startSignedIn("https://jobsite.example/vacancy/8")
        click { it.text() == "Пожаловаться на работодателя" }
        // This button is a classic TextView in a dialog's window, not a Compose node, so it is
        // found through views() and tapped with performClick.
        waitFor { views().firstNotNullOfOrNull { it.withText("Пожаловаться на вакансию") } }.performClick()
        click { it.text() == "Fraud" }
        // The same reason r1 now goes out with type vacancy and the vacancy's own id 8.
        waitFor { server.store.complaints().firstOrNull { it.type == "vacancy" } }.let { assertEquals(ServerStore.Complaint("u1", "vacancy", "8", "r1"), it) }
        waitFor { "Жалоба на работодателя отправлена".takeIf { it in texts() } }
    }

    @Test
    fun `the vacancy's menu shows the hidden employer again with one request, and closes`() {
        startSignedIn("https://jobsite.example/vacancy/8")
        // Waiting for the employer's name shows that vacancy 8's screen has loaded before its menu
        // is opened.
        waitFor { "Box store".takeIf { it in texts() } }
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "vacancy_info_more" }
        click { it.text() == "Скрыть вакансии компании" }
        // Hiding sends a PUT for employer e6; the wait ends only once a GET /negotiations follows
        // that PUT among this test's requests.
        waitFor { requests().dropWhile { it != "PUT /employers/blacklisted/e6" }.takeIf { "GET /negotiations" in it } }
        awaitLateWork()
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "vacancy_info_more" }
        click { it.text() == "Показывать вакансии компании" }
        // Waits for a GET /negotiations after the first DELETE, and for the menu's hide item to be
        // gone, so the menu has closed.
        waitFor { requests().dropWhile { !it.startsWith("DELETE") }.takeIf { "GET /negotiations" in it && "Скрыть вакансию" !in texts() } }
        // Exactly one DELETE in this test, the one for e6; a repeated request would make the list
        // longer.
        assertEquals(listOf("DELETE /employers/blacklisted/e6"), requests().filter { it.startsWith("DELETE") })
    }

    @Test
    fun `the employer page's vacancies open as a search of that employer's vacancies`() {
        start("https://jobsite.example/vacancy/7")
        click { it.text() == "Fast delivery" }
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "employer_info_vacancies" }
        // Employer e5 owns vacancies 7 and 10, and the list is compared in order, with Loader
        // before Courier.
        assertEquals(listOf("Loader", "Courier"), waitFor { cardNames().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun `the main screen's activity card opens the events that raise the activity`() {
        start()
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "user_activity__compose_cell" }
        // The events list must show the event seeded in activityEvents.
        waitFor { "Respond to a vacancy".takeIf { it in texts() } }
    }

    @Test
    fun `a search run again is in the history after the app starts again`() {
        start()
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "main_search__container" }
        waitFor { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "search_suggest_query" } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Nurse"))
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "search_suggest_user_item" }
        // No vacancy is found: the empty list's button runs the search again, which keeps it in the history.
        val stub = waitFor { views().flatMap { it.all() }.firstOrNull { it is StubView && it.isShown } }
        // The request count before the repeated search, so requests(searched) holds only what that
        // search sends.
        val searched = server.store.requests.size
        // The first Button anywhere in the stub's subtree.
        stub.all().first { it is Button }.performClick()
        waitFor { "GET /vacancies".takeIf { it in requests(searched) } }
        awaitLateWork()

        // Closing the activity and reopening the app scope simulates a restart, so the history
        // item has to outlive both.
        closeRootActivity(controller)
        DI.openAppScope(RuntimeEnvironment.getApplication() as ApplicantApplication)
        start()
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "main_search__container" }
        // SemanticsNode.texts collects the subtree's texts, since in the unmerged tree the query's
        // text can sit on a child of the history item.
        waitFor { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "search_suggest_history_item" && "Nurse" in it.texts() } }
    }

    /** Starts the app, loads the signed-in user as the sign-in does once the home shows, then opens the vacancy [link] in it. */
    private fun startSignedIn(link: String) {
        start()
        // The profile tab showing means the home screen is up.
        waitFor { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "home__tab_profile" } }
        // Blocks until the user the server already holds as signed in is loaded.
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        // newIntent hands the VIEW link to the running activity instead of building a new one.
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // The cast yields null until the vacancy fragment fills root_container, which keeps
        // waitFor polling.
        waitFor { controller!!.get().supportFragmentManager.findFragmentById(R.id.root_container) as? NorleTecAlrorixFragment }
    }

    private fun start(link: String? = null) {
        // Stores the launched-before flag in the app_database preferences; commit writes it
        // synchronously, before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java)
            .apply { if (link == null) action = Intent.ACTION_MAIN else { action = Intent.ACTION_VIEW; data = Uri.parse(link) } }
        // setup drives the activity through resume and replaces any earlier controller.
        controller = Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).setup()
    }

    /** The Activity's window and the windows of the dialogs over it. */
    private fun views(): List<View> {
        // Collects nested child fragments too, since a dialog can be opened from a fragment inside
        // another.
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        val fragments = controller!!.get().supportFragmentManager.fragments.flatMap { it.all() }
        // Dialog windows are separate decor views outside the activity window, so they are added
        // explicitly; a DialogFragment without a dialog yet is skipped.
        return listOf(controller!!.get().window.decorView) +
            fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
    }

    /**
     * A pre-order flattening of the view and all its descendants.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /**
     * Only a shown TextView whose whole text equals text matches.
     */
    private fun View.withText(text: String): View? = all().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * Only shown ComposeViews that already have content count; their first child is cast to the
     * Compose root.
     */
    private fun nodes(): List<SemanticsNode> = views().flatMap { it.all() }.filterIsInstance<ComposeView>()
        .filter { it.childCount > 0 && it.isShown }
        .flatMap { (it.getChildAt(0) as RootForTest).nodes() }

    /**
     * Compose texts and classic TextView texts together, duplicates kept, so a membership test
     * covers both kinds of UI.
     */
    private fun texts(): List<String> = nodes().mapNotNull { it.text() } + views().flatMap { it.all() }
        .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun SemanticsNode.texts(): List<String> = listOfNotNull(text()) + children.flatMap { it.texts() }

    /** The vacancies of the search results' list shown. */
    private fun cardNames(): List<String> = views().flatMap { it.all() }.filterIsInstance<RecyclerView>().filter { it.isShown }
        .mapNotNull { it.adapter as? DelegationAdapter<*> }
        .flatMap { adapter -> (0 until adapter.itemCount).map(adapter::getItemAt).filterIsInstance<CardCellBase>() }
        .map { it.vacancyName }

    /** Taps the first node [matches] picks (or its nearest clickable parent) once it shows. */
    private fun click(matches: (SemanticsNode) -> Boolean) {
        // Waits until a matching node exists in any window.
        val node = waitFor { nodes().firstOrNull(matches) }
        // The walk starts at the node itself; first throws if no node up the chain has OnClick.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs whatever the click posted to the main looper before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Any> waitFor(found: () -> T?): T {
        // The deadline is wall-clock time, not Robolectric's looper clock.
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (System.nanoTime() < deadline) {
            // runCatching treats a lookup that throws, such as a failed cast, as not found yet.
            runCatching(found).getOrNull()?.let { return it }
            // Advances the looper clock by 50 ms so posted and delayed work runs, and the real
            // sleep lets background threads such as network calls progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // One last try without runCatching, so an exception now propagates; if it is still null,
        // the error lists the shown texts, the fragments and this test's requests.
        return found() ?: error("nothing came in time: ${texts()} ${controller?.get()?.supportFragmentManager?.fragments} ${requests()}")
    }

    companion object {
        /**
         * One server for the whole class, so seeded data and the signed-in user are shared by
         * every test.
         */
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer().start()
            // The host is published before any activity starts.
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
            server.store.apply {
                // Vacancy 7 of employer e5 is the only one seeded with contacts and an adv
                // context.
                addVacancy(
                    ServerStore.Vacancy(
                        "7", "Courier", "1", "Moscow", "e5", "Fast delivery", "2026-12-01T10:00:00+0300",
                        contactsName = "Anna", contactsPhone = "4951234567", contactsEmail = "hr@fast.example", advContext = "ad7",
                    )
                )
                // Vacancy 8 of employer e6 serves the hide and vacancy-complaint tests.
                addVacancy(ServerStore.Vacancy("8", "Packer", "1", "Moscow", "e6", "Box store", "2026-12-02T10:00:00+0300"))
                // Vacancy 9 carries the responseUrl the redirect test expects.
                addVacancy(ServerStore.Vacancy("9", "Driver", "1", "Moscow", "e7", "Bus park", "2026-12-03T10:00:00+0300", responseUrl = "https://bus.example/jobs/9"))
                // Vacancy 10 shares employer e5 with vacancy 7, so that employer's vacancy list
                // has two entries.
                addVacancy(ServerStore.Vacancy("10", "Loader", "1", "Moscow", "e5", "Fast delivery", "2026-12-04T10:00:00+0300"))
                activityValue = 40
                // The event the activity card's page has to show, paired with the number 10.
                activityEvents.add("Respond to a vacancy" to 10)
                addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
                // Signs u1 in on the server side for the whole class.
                signIn("me", "pw")
                // The reason id r1 under the name the complaint tests tap.
                addDictionaryEntry("complaint_reasons", "r1", "Fraud")
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Clears the host before the server closes.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
