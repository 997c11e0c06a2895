/*
 * Drives the interview test alerts and the response sheet through the whole app under Robolectric.
 * One local fake server serves the class; it holds a signed-in user, two resumes, an inactive paid
 * service and three vacancies whose testRequired is false, true and null. Each test opens a
 * vacancy by its link and taps respond, then works on Compose semantics nodes. Labels are looked
 * up inside the vacancy fragment, while tags are searched in the whole window. Every wait goes
 * through waitFor, which polls while idling the main looper and fails after 30 seconds with the
 * shown texts and the server's request log.
 */
package ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.alerts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import compose.nodes
import compose.text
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
import ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose.NegotiationResultScreen
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info.NorleTecAlrorixFragment
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore

/**
 * The interview test alerts as the response flow raises them from the app's start: a vacancy whose employer asks
 * for a test answers the vacancy screen's respond with its alert instead of the response sheet; one without a test
 * opens the sheet at once, whose resume and letter go with the response, and the response's result sheet shows
 * (with the paid service's offer) once the server took it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class InterviewTestAlertsTest {

    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `an offered test's alert lets the applicant respond without it`() {
        // 901 has testRequired false, so its alert offers the test as optional.
        val offered = respondTo("901")
        assertTrue(offered.toString(), offered.containsAll(listOf("The employer offers a test", "Pass the test", "Close")))
        // Responding without the test goes on to the response sheet, whose send must create the
        // response.
        click("Respond without the test")
        tap("negotiation_bottom_sheet_send")
        // Waiting for the stored response is the check itself, since waitFor throws if none
        // arrives.
        waitFor { server.store.vacancyNegotiations("901").singleOrNull() }
    }

    @Test
    fun `a required test's alert opens the site's response page and sends no response`() {
        // 902 requires the test, so its alert must not offer the option to respond without it.
        val required = respondTo("902")
        assertTrue(required.toString(), "The employer asks for a test" in required && "Respond without the test" !in required)
        click("Pass the test")
        val opened = waitFor {
            // Drains the activities the app started until one carries a data URI; while none has
            // one, waitFor tries again.
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.data != null }
        }
        // The opened address is the alternate apply address the server gave for vacancy 902.
        assertEquals(Uri.parse("https://jobsite.example/applicant/vacancy_response?vacancyId=902"), opened.data)
        // Nothing was posted for 902.
        assertEquals(emptyList<Any>(), server.store.vacancyNegotiations("902"))
    }

    @Test
    fun `the response sheet sends the resume picked and the letter, and the result sheet offers the paid service`() {
        // 903 has no test setting, so respond opens the sheet at once and no alert texts are
        // awaited.
        respondTo("903", alert = false)
        tap("negotiation_bottom_sheet_resume")
        // Picks r2 rather than the first resume, so the stored response shows that the choice was
        // sent.
        tap("negotiation_resume_r2")
        // The letter button is inside the sheet, so it is searched for in the whole window rather
        // than in the vacancy fragment.
        click("Добавить сопроводительное письмо", ::window)
        // The letter field only appears after that click, so it is awaited before its text is set.
        waitFor { window().firstOrNull { it.tag() == "negotiation_bottom_sheet_letter" } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("I like Kotlin"))
        tap("negotiation_bottom_sheet_send")

        val sent = waitFor { server.store.vacancyNegotiations("903").singleOrNull() }
        assertEquals("r2" to "I like Kotlin", sent.resumeId to sent.message)
        val sheet = waitFor { window().firstOrNull { it.tag() == NegotiationResultScreen.SHEET_TAG } }
        // Only the result sheet's own subtree is searched, so the text must appear inside that
        // sheet.
        waitFor { sheet.all().firstOrNull { it.text() == "Подробнее" } }
    }

    /** Opens the vacancy by its link and taps its respond: what the screen shows then. */
    private fun respondTo(vacancyId: String, alert: Boolean = true): List<String> {
        // commit writes the launched-before flag at once, so it is already stored when the
        // activity below starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/vacancy/$vacancyId"))
        // Each call builds a new activity and replaces the controller, so the teardown closes only
        // the last one.
        controller = Robolectric.buildActivity(ApplicantRootActivity::class.java, link).setup()
        // Each vacancy's title is "Tester" plus its id, so this waits until that vacancy's screen
        // is shown.
        waitFor { texts().takeIf { "Tester $vacancyId" in it } }
        click("Откликнуться")
        // With an alert, this waits for its Close label; without one, it returns an empty list.
        return if (alert) waitFor { texts().takeIf { "Close" in it } } else emptyList()
    }

    /**
     * Finds the node by its text, then walks up through its parents to the first one with a click
     * action, because the text node itself may have none, and calls that action directly; by
     * default it searches the vacancy fragment's nodes.
     */
    private fun click(text: String, nodes: () -> List<SemanticsNode> = ::nodes) = waitFor { nodes().firstOrNull { it.text() == text } }.let { node ->
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** Taps what the window shows under [tag] (the sheets are over the vacancy screen). */
    private fun tap(tag: String) = waitFor { window().firstOrNull { it.tag() == tag } }.let { node ->
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * All Compose nodes under the activity's decor view, not just those of the vacancy fragment.
     */
    private fun window(): List<SemanticsNode> = nodes(controller!!.get().window.decorView)

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

    /**
     * The node and all its descendants, each node before its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun texts(): List<String> = nodes().mapNotNull { it.text() }

    /** The vacancy screen's nodes (the home's cards below it have their own respond buttons). */
    private fun nodes(
        root: View? = (controller!!.get().supportFragmentManager.findFragmentById(R.id.root_container) as? NorleTecAlrorixFragment)?.view,
    ): List<SemanticsNode> = listOfNotNull(root).flatMap { it.allViews() }.filterIsInstance<ComposeView>()
        .filter { it.childCount > 0 && it.isAttachedToWindow }
        .flatMap { (it.getChildAt(0) as RootForTest).also(RootForTest::measureAndLayoutForTest).nodes() }

    /**
     * The view and all its descendants, each parent before its children.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    /**
     * Returns the first non-null value found. Each round idles the main looper for 50 ms and then
     * sleeps 20 ms for real, so UI work and work on other threads both move.
     */
    private fun <T : Any> waitFor(found: () -> T?): T {
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (System.nanoTime() < deadline) {
            found()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // One last try after the deadline; the error carries the shown texts and every request the
        // server received.
        return found() ?: error("nothing came in time: ${texts()} ${server.store.requests}")
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started without start data, so only the store entries added below exist.
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
            server.store.apply {
                addUser(ServerStore.User(id = "u1", login = "me", password = "pw", firstName = "Ivan"))
                signIn("me", "pw")
                addResume(ServerStore.Resume("r1", "Android developer", updatedAt = "2026-11-01T10:00:00+0300"))
                addResume(ServerStore.Resume("r2", "Kotlin developer", updatedAt = "2026-11-02T10:00:00+0300"))
                addApplicantService(
                    ServerStore.ApplicantService(id = "vacancy_responses_summary", name = "Vacancy stats", url = "https://site.example/stats", host = "site.example", active = false)
                )
                // 901 offers an optional test, 902 requires one, and 903 has none set; each
                // vacancy's title and alternate apply address carry its id, which respondTo and
                // the required test's check rely on.
                listOf("901" to false, "902" to true, "903" to null).forEach { (id, required) ->
                    addVacancy(
                        ServerStore.Vacancy(
                            id, "Tester $id", "1", "Moscow", "e1", "Globex", "2026-12-01T10:00:00+0300", testRequired = required,
                            applyAlternateUrl = "https://jobsite.example/applicant/vacancy_response?vacancyId=$id",
                        )
                    )
                }
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared before the server closes, so no later class picks up a host for a stopped
            // server.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
