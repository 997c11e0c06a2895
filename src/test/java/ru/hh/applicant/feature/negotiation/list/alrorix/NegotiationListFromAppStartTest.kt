/*
 * Drives the whole app under Robolectric against one ApplicantServer shared by the class. The
 * server is started once, given a signed-in user, a vacancy, an invitation response with a chat
 * and one message, and its host is put into a system property. Each test marks the app as launched
 * before, starts the root activity, opens the negotiations tab and waits for response n1's card.
 * It then taps a part of the card or delivers a call push. Lookups search the Compose semantics
 * nodes of every attached ComposeView in the activity's window, and every wait polls the main
 * looper until a deadline.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.push.PushMessage
import compose.nodes
import compose.text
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
import org.robolectric.shadows.ShadowDialog
import ru.hh.android.R
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.VacancyResultContainerFragment
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.transport.rustore.RuStorePushMessagingService
import server.ApplicantServer
import server.ServerStore

/**
 * The negotiations tab's cards as the app runs them from its start: a response's chat, its employer's vacancies and
 * an invitation's interview review open from the card; a call push opens the call's flow for its response, whose
 * way to the response brings the list again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class NegotiationListFromAppStartTest {

    /**
     * Set by openList and handed to closeRootActivity after each test; it stays null until a test
     * opens the list.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `a card's chat opens that chat with its messages`() {
        openList()
        tap("negotiation_card_n1_chat")
        waitFor { window().firstOrNull { it.text() == "Come to the interview" } }
    }

    @Test
    fun `a card's employer opens the search of the employer's vacancies`() {
        openList()
        val card = waitFor { window().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "negotiation_card_n1" } }
        // The employer's name is a child node of the card with its own OnClick, and that action is
        // invoked rather than the card's.
        card.children.first { it.text() == "Acme" }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { controller!!.get().supportFragmentManager.findFragmentById(R.id.root_container) as? VacancyResultContainerFragment }
    }

    @Test
    fun `an invitation's card opens the interview review of its employer`() {
        openList()
        tap("negotiation_card_n1_obnovex")
        val wizard = waitFor { window().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "obno_vex_wizard_id" } }
        assertTrue(wizard.parent!!.children.any { it.text() == "Acme" })
    }

    @Test
    fun `a call push opens the call's flow, whose way to the response loads the list again`() {
        openList()
        // Counts the list loads made so far, so the later wait can tell that the dialog's button
        // caused a new request.
        val loads = server.store.requests.count { it == "GET /negotiations" }
        // Makes the package manager report the store package as installed before the push service
        // is created.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "ru.vk.store" })
        val service = Robolectric.buildService(RuStorePushMessagingService::class.java).create().get()
        val push = mapOf("elteTec" to "call-1", "type" to "negotiation_call", "responseId" to "n1")
        // The push is handled on a separate thread that is joined at once. The dialog it leads to
        // is then awaited by idling the main looper.
        Thread { service.onMessageReceived(PushMessage("m", 0, 0, "rustore", null, push, null, null)) }.apply { start() }.join()

        // Searches the views of the latest shown dialog for a button with this text. The result is
        // null until that dialog exists, so waitFor keeps polling.
        val goToResponse = waitFor {
            (ShadowDialog.getLatestDialog()?.window?.decorView?.allViews()?.filterIsInstance<Button>())
                ?.firstOrNull { it.text == "Go to the response" }
        }
        goToResponse.performClick()
        // takeIf yields null until the count exceeds the one taken before the push, so this waits
        // for a fresh GET /negotiations.
        waitFor { server.store.requests.count { it == "GET /negotiations" }.takeIf { it > loads } }
        waitFor { window().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "negotiation_card_n1" } }
    }

    /** Starts the app and opens the negotiations tab with the response's card. */
    private fun openList() {
        // Writes the flag before the activity is built; commit, unlike apply, writes
        // synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        controller = Robolectric.buildActivity(ApplicantRootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        tap("home__tab_negotiations")
        waitFor { window().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "negotiation_card_n1" } }
    }

    /**
     * Finds the node with the tag, then walks up through its parents to the nearest node that has
     * an OnClick action, because the tagged node itself may not be clickable. first throws if no
     * node on that path has one.
     */
    private fun tap(tag: String) = waitFor { window().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        .let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Only ComposeViews that have a child and are attached to the window are searched; each one's
     * first child is cast to RootForTest to read its semantics nodes.
     */
    private fun window(): List<SemanticsNode> = controller!!.get().window.decorView.allViews().filterIsInstance<ComposeView>()
        .filter { it.childCount > 0 && it.isAttachedToWindow }
        .flatMap { (it.getChildAt(0) as RootForTest).nodes() }

    /**
     * Returns this view followed, depth first, by every descendant.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    /**
     * Polls found for up to 30 seconds. Each round idles the main looper by 50 ms of looper time,
     * then sleeps 20 ms of real time so work on other threads can proceed. After the deadline it
     * tries once more, and otherwise fails with the visible texts and the server's request log.
     */
    private fun <T : Any> waitFor(found: () -> T?): T {
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (System.nanoTime() < deadline) {
            found()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return found() ?: error("nothing came in time: ${window().mapNotNull { it.text() }} ${server.store.requests}")
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The server and the property live for the whole class, so every test works on the
            // same store and anything one test changes there remains for the next.
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
            server.store.apply {
                addUser(ServerStore.User(id = "u1", login = "me", password = "pw", firstName = "Ivan"))
                signIn("me", "pw")
                addVacancy(ServerStore.Vacancy("v1", "Kotlin developer", "1", "Moscow", "e1", "Acme", "2026-12-01T10:00:00+0300"))
                addNegotiation(ServerStore.Negotiation(id = "n1", vacancyId = "v1", chatId = "c1", state = "invitation"))
                addChat("c1", "Acme")
                addChatMessage("c1", "e1", "Come to the interview", createdAt = 1_000)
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
