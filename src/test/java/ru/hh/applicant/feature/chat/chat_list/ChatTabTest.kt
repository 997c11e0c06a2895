package ru.hh.applicant.feature.chat.chat_list

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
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
import ru.hh.shared.core.chat.chat_list.presentation.components.ChatListTags
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * The chat tab as the app runs it: the signed-in applicant's chats come from the server in its full shape (the
 * chat, its participants and the response it is about), and a chat tapped opens with its messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class ChatTabTest {

    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
    }

    @Test
    fun `the chat tab lists a response's chat from the server, and the chat opens with its messages`() {
        val activity = openChat()
        val texts = waitFor {
            activity.window.decorView.composeNodes().mapNotNull { it.text() }.takeIf { "Come to the interview" in it && "Thank you" in it }
        }
        assertTrue(texts.toString(), texts.indexOf("Hello, we read your resume") < texts.indexOf("Come to the interview"))
        assertTrue(server.store.requests.toString(), server.store.requests.any { it.startsWith("GET /chats/c1/messages") })
    }

    @Test
    fun `the chat's bar opens its menu of the chat's actions, whose participants come from the server`() {
        val activity = openChat()
        // The menu's sheet is the chat's bottom sheet experiment.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to true))
        fun tapped(tag: String) = waitFor { activity.window.decorView.composeNodes().firstOrNull { it.tag() == tag } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        tapped("chat_menu")
        waitFor { activity.window.decorView.composeNodes().firstOrNull { it.tag() == "QuitFromChat" } }
        tapped("ShowChatParticipants")

        waitFor { activity.window.decorView.allViews().firstOrNull { (it as? TextView)?.text?.toString() == "Anna" } }
        assertTrue(server.store.requests.toString(), server.store.requests.any { it.startsWith("GET /chats/c1/participants") })
    }

    /** Starts the app, opens the chat tab and taps the response's chat in it. */
    private fun openChat(): ApplicantRootActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, Intent(Intent.ACTION_MAIN))
            .also { controller = it }.setup().get()
        waitFor { activity.window.decorView.composeNodes().firstOrNull { it.tag() == "home__tab_chat" } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val cell = waitFor {
            activity.window.decorView.composeNodes().firstOrNull { node ->
                node.tag() == ChatListTags.CHAT_CELL && node.all().any { it.text() == "Acme" }
            }
        }
        val listTexts = cell.all().mapNotNull { it.text() }
        // The test's clock stands on the last message's day: the cell shows its time.
        val lastMessageTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(3_000))
        assertTrue(listTexts.toString(), listTexts.containsAll(listOf("Acme", "Kotlin developer", "Come to the interview", lastMessageTime)))
        cell.config[SemanticsActions.OnClick].action!!.invoke()
        return activity
    }

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun View.composeNodes(): List<SemanticsNode> = allViews().filterIsInstance<ComposeView>()
        .filter { it.childCount > 0 && it.isAttachedToWindow }
        .flatMap { (it.getChildAt(0) as RootForTest).also(RootForTest::measureAndLayoutForTest).nodes() }

    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    private fun <T : Any> waitFor(found: () -> T?): T {
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (System.nanoTime() < deadline) {
            found()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return found() ?: error("nothing came in time")
    }

    companion object {
        private lateinit var server: ApplicantServer

        /** The app reads its user as it starts: the server and the signed-in applicant come first. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
            server.store.apply {
                addUser(ServerStore.User(id = "u1", login = "me", password = "pw", firstName = "Ivan"))
                signIn("me", "pw")
                addVacancy(ServerStore.Vacancy("v1", "Kotlin developer", "1", "Moscow", "e1", "Globex", "2026-12-01T10:00:00+0300"))
                addNegotiation(ServerStore.Negotiation(id = "n1", vacancyId = "v1", resumeId = "r1", chatId = "c1", state = "invitation"))
                addChat("c1", "Acme")
                addChatParticipant("c1", "e1", "Anna")
                addChatMessage("c1", "e1", "Hello, we read your resume", createdAt = 1_000)
                addChatMessage("c1", "me", "Thank you", createdAt = 2_000)
                addChatMessage("c1", "e1", "Come to the interview", createdAt = 3_000)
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
