/*
 * Runs the whole ApplicantApplication under Robolectric against one ApplicantServer, started once
 * for the class and seeded in startServer with a signed-in user, a vacancy, negotiations and the
 * chats c1 to c7. Most tests call openChat: it builds the root activity, taps the chat tab, then
 * taps the cell with the given title. The test then drives Compose semantics nodes, found by test
 * tag or text, through their click or text actions. waitFor polls each expectation while advancing
 * the main looper. Tests then check the screen and the server store, including its log of
 * requests. Because the store is shared, the guest test signs the user back in, and the tests that
 * change a chat each work on a different one. tearDown waits for the server's request count to
 * stop changing, destroys the activity, resets Toothpick and turns the experiment flag off again.
 */
package ru.hh.applicant.feature.chat.chat_list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import androidx.compose.ui.text.AnnotatedString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.hh.applicant.feature.resume.merge_wizard.root.MergeResumesWizardRootFragment
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info.NorleTecAlrorixFragment
import ru.hh.shared.core.chat.chat_list.presentation.components.ChatListTags
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.feature.chat.chat_actions.facade.ChatActionsFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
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

    /**
     * Kept so that tearDown can take down whatever activity the test built; it stays null when a
     * test builds none.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // What the test set going ends first (a chat left reloads the list through its socket): done after the app's
        // scopes are closed, it would open them again empty for the next test's app. The app has settled once the
        // server hears nothing more for a while.
        val deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        // Starting at -1 makes the loop run at least once. Each round advances the main looper by
        // 10 × 50 ms and sleeps 10 × 30 ms of real time, then compares the request count. The loop
        // ends after a round with no new request, or after 10 seconds.
        var heard = -1
        while (heard != server.store.requests.size && System.nanoTime() < deadline) {
            heard = server.store.requests.size
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30) }
        }
        // The safe calls leave this a no-op when the test built no activity.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The reset is followed by a 300 ms pause. If anything opened AppScope again during the
        // pause, it is reset a second time, so the next test's app starts with empty scopes.
        Toothpick.reset()
        Thread.sleep(300)
        if (Toothpick.isScopeOpen("AppScope")) Toothpick.reset()
        // The experiment flag is global state and sheetAction turns it on, so it is set back to
        // off for the next test.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
    }

    @Test
    fun `the chat tab lists a response's chat from the server, and the chat opens with its messages`() {
        // The test's clock stands on the last message's day: the cell shows its time.
        val lastMessageTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(3_000))
        // The cell shows the chat's title, the vacancy name reached through negotiation n1 and
        // vacancy v1, the last message's text, and its time.
        val activity = openChat("Acme", listOf("Acme", "Kotlin developer", "Come to the interview", lastMessageTime))
        // Waits until both an employer message and the applicant's own reply are on screen, so
        // that the ordering check below sees all three messages.
        val texts = waitFor {
            activity.window.decorView.composeNodes().mapNotNull { it.text() }.takeIf { "Come to the interview" in it && "Thank you" in it }
        }
        // The messages' createdAt values are 1_000 and 3_000, so the first must come before the
        // last; the failure message prints every text found.
        assertTrue(texts.toString(), texts.indexOf("Hello, we read your resume") < texts.indexOf("Come to the interview"))
        assertTrue(server.store.requests.toString(), server.store.requests.any { it.startsWith("GET /chats/c1/messages") })
    }

    @Test
    fun `a guest's chat tab opens the sign-in from its sign-in button`() {
        // The store is shared by the whole class, so the finally block signs the user in again for
        // the tests that follow.
        server.store.signOut()
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
                .edit().putBoolean("launched_before", true).commit()
            val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, Intent(Intent.ACTION_MAIN))
                .also { controller = it }.setup().get()
            // Waits for a node carrying the tag, then invokes its click action; the !! fails if
            // that node has no click action.
            fun tap(tag: String) = waitFor { activity.window.decorView.composeNodes().firstOrNull { it.tag() == tag } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // The chat tab first, then the sign-in button that the guest's list shows.
            listOf("home__tab_chat", ChatListTags.AUTH_BUTTON).forEach(::tap)
            // The presence of the auth_login node is the only check that the sign-in screen
            // opened.
            waitFor { activity.window.decorView.composeNodes().firstOrNull { it.tag() == "auth_login" } }
        } finally {
            server.store.signIn("me", "pw")
        }
    }

    @Test
    fun `the chat's bar opens its menu of the chat's actions, whose participants come from the server`() {
        val activity = openChat()
        // sheetAction turns the experiment on, so the bar menu appears as the sheet of actions.
        sheetAction(activity, "ShowChatParticipants")

        // The participant's name seeded at 441 is searched among plain TextViews, not Compose
        // nodes.
        waitFor { activity.window.decorView.allViews().firstOrNull { (it as? TextView)?.text?.toString() == "Anna" } }
        assertTrue(server.store.requests.toString(), server.store.requests.any { it.startsWith("GET /chats/c1/participants") })
    }

    @Test
    fun `the chat's menu of actions opens the vacancy the chat is about`() {
        val activity = openChat()
        sheetAction(activity, "OpenVacancy")
        // The vacancy stays once the sheet has closed.
        waitFor {
            // Passes only once the root container holds the vacancy fragment and no
            // BottomSheetFragment is left among the fragments.
            val fragments = activity.supportFragmentManager
            (fragments.findFragmentById(R.id.root_container) as? NorleTecAlrorixFragment)?.takeIf { fragments.fragments.none { it is BottomSheetFragment } }
        }
        // v1 is the vacancy of negotiation n1, which belongs to chat c1.
        assertTrue(server.store.requests.toString(), "GET /vacancies/v1" in server.store.requests)
    }

    @Test
    fun `the chat's resume action opens the resume merge wizard, on the way to the chat's resume`() {
        val activity = openChat()
        // No menu of the applicant's chats offers it: it is carried out as the sheet of the chat's actions does.
        ChatActionsFacade().getApi().perform(ChatMenuAction.OpenResume, ChatParams("c1", "n1", HhtmContext.CHAT))
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.root_container) as? MergeResumesWizardRootFragment }
    }

    @Test
    fun `the chat's menu of actions leaves the chat on the server, and the chat closes`() {
        val activity = openChat("Stark")
        sheetAction(activity, "QuitFromChat")
        // takeIf { it } turns false into null, so waitFor keeps polling until the store records
        // the leave.
        waitFor { server.store.hasLeftChat("c7").takeIf { it } }
        // With chat_input gone, the chat screen has closed.
        waitFor { activity.window.decorView.composeNodes().none { it.tag() == "chat_input" }.takeIf { it } }
    }

    @Test
    fun `a tap on the applicant's message opens its menu, whose edit reaches the server, and the messages shown are read`() {
        val activity = openChat("Initech")
        // Matches by tag and, when text is given, by the node's exact text.
        fun node(tag: String, text: String? = null) = waitFor {
            activity.window.decorView.composeNodes().firstOrNull { it.tag() == tag && (text == null || it.text() == text) }
        }
        // The applicant's own message in c2, seeded at 447.
        node("chat_my_message", "My portfolio").config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(listOf("Edit", "Copy").all { item -> node("chat_menu_item", item) != null })
        node("chat_menu_item", "Edit").config[SemanticsActions.OnClick].action!!.invoke()
        // The input shows the message being edited.
        waitFor { node("chat_input").takeIf { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "My portfolio" } }
        // SetText replaces whatever the input holds with the new text.
        node("chat_input").config[SemanticsActions.SetText].action!!(AnnotatedString("My new portfolio"))
        // The send button counts as enabled once it has no Disabled property; only then is it
        // tapped.
        waitFor { node("chat_send").takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null } }.config[SemanticsActions.OnClick].action!!.invoke()

        // Waits until the first element of the store's answer for c2 holds exactly one message
        // with the new text and the edited flag set.
        waitFor { server.store.chatMessages("c2")!!.first.singleOrNull { it.text == "My new portfolio" && it.edited } }
        assertTrue(server.store.requests.toString(), "POST /chats/c2/read" in server.store.requests)
        // Opening the chat sent the read request, so the store's unread count for c2 is now 0.
        assertEquals(0, server.store.chat("c2")!!.unreadCount)
    }

    @Test
    fun `the link of the other side's message is checked with the server first, and its button raises its event`() {
        val activity = openChat("Initech")
        fun node(tag: String) = waitFor { activity.window.decorView.composeNodes().firstOrNull { it.tag() == tag } }
        // The button comes from the send_event action seeded at 448; tapping it makes the store
        // record an event for c2.
        node("chat_message_button").config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { server.store.chatEvents.firstOrNull { it.first == "c2" } }

        // The link is the one put into unsafeLinks at 450; the sheet's button appears only after
        // the check.
        node("chat_message_link").config[SemanticsActions.OnClick].action!!.invoke()
        node("chat_sheet_button")
        assertTrue(server.store.requests.toString(), "GET /link_safety" in server.store.requests)
        assertTrue(activity.window.decorView.composeNodes().any { it.text() == "This link may be unsafe" })
    }

    @Test
    fun `the bar's menu leaves the chat on the server, and the chat closes`() {
        // With the flag off, chat_menu opens the in-chat menu whose items are matched by text, not
        // the sheet that sheetAction uses.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
        val activity = openChat("Umbrella")
        fun node(tag: String, text: String? = null) = waitFor {
            activity.window.decorView.composeNodes().firstOrNull { it.tag() == tag && (text == null || it.text() == text) }
        }
        node("chat_menu").config[SemanticsActions.OnClick].action!!.invoke()
        node("chat_menu_item", "Leave the chat").config[SemanticsActions.OnClick].action!!.invoke()

        waitFor { server.store.hasLeftChat("c3").takeIf { it } }
        waitFor { activity.window.decorView.composeNodes().none { it.tag() == "chat_input" }.takeIf { it } }
        // Only the chat screen closes; the root activity keeps running.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun `a message the server sends while the chat is open comes through the web socket to the chat and the list`() {
        val activity = openChat("Hooli")
        // The list's socket and the chat's.
        waitFor { server.socket.openCount.takeIf { it >= 2 } }
        // Counted before the new message, so that the wait at 343 sees a reload of the list that
        // the message caused.
        val listLoads = server.store.requests.count { it == "GET /chats" }

        server.store.addChatMessage("c4", "e1", "Are you still there?")

        waitFor { activity.window.decorView.composeNodes().firstOrNull { it.text() == "Are you still there?" } }
        waitFor { server.store.requests.count { it == "GET /chats" }.takeIf { it > listLoads } }
    }

    @Test
    fun `the attach button's file is sent to the chat, shows in it and opens from the server`() {
        // The file is written into the app's cache directory; its file Uri is later returned as
        // the picker's result.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "cv.txt").apply { writeText("My CV") }
        val activity = openChat("Pied Piper")
        fun node(tag: String?, text: String) = waitFor {
            activity.window.decorView.composeNodes().firstOrNull { node ->
                (tag == null || node.tag() == tag) && SemanticsActions.OnClick in node.config && node.all().any { it.text() == text }
            }
        }
        node("chat_attach", "Attach").config[SemanticsActions.OnClick].action!!.invoke()
        // The attach menu's item is matched by its visible text, since it has no tag.
        node(null, "Файл").config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until the activity has started an ACTION_GET_CONTENT for a result, then answers it
        // with RESULT_OK and the file's Uri.
        val picker = waitFor { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT } }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        node("chat_attachment", "cv.txt").config[SemanticsActions.OnClick].action!!.invoke()
        // The store now holds a message in c5 whose file is named cv.txt.
        assertTrue(server.store.chatMessages("c5")!!.first.any { it.file?.name == "cv.txt" })
        val viewer = waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        // The path of the viewed Uri reads back the text written at 348.
        assertEquals("My CV", File(viewer.data!!.path!!).readText())
    }

    @Test
    fun `a bot's chat opens on the bot chat's screen, with the chat's messages and the input`() {
        // c6 is the chat set to the bot type at 456.
        val activity = openChat("Helper bot")
        waitFor { activity.window.decorView.allViews().firstOrNull { (it as? TextView)?.text?.toString() == "How can I help?" } }
        assertTrue(activity.window.decorView.composeNodes().any { it.tag() == "chat_bot_input" })
    }

    /** Opens the chat's bar menu in the sheet of the chat's actions (the chat's bottom sheet experiment) and taps its [action]. */
    private fun sheetAction(activity: ApplicantRootActivity, action: String) {
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to true))
        // The menu button first, then the action, each waited for and then clicked in that order.
        listOf("chat_menu", action).forEach { tag ->
            waitFor { activity.window.decorView.composeNodes().firstOrNull { it.tag() == tag } }.config[SemanticsActions.OnClick].action!!.invoke()
        }
    }

    /** Starts the app, opens the chat tab and taps the chat [title] in it, whose cell shows [cellTexts]. */
    private fun openChat(title: String = "Acme", cellTexts: List<String> = listOf(title)): ApplicantRootActivity {
        // Written with commit, so the value is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, Intent(Intent.ACTION_MAIN))
            .also { controller = it }.setup().get()
        waitFor { activity.window.decorView.composeNodes().firstOrNull { it.tag() == "home__tab_chat" } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // Finds the chat cell whose subtree has the title as text. When there is none, it scrolls
        // the last scrollable node that holds chat cells by 200 and yields null, so waitFor tries
        // again after the list has moved.
        val cell = waitFor {
            val nodes = activity.window.decorView.composeNodes()
            nodes.firstOrNull { node -> node.tag() == ChatListTags.CHAT_CELL && node.all().any { it.text() == title } }
                // A chat below the screen's end comes as the list scrolls.
                ?: null.also {
                    nodes.lastOrNull { list -> SemanticsActions.ScrollBy in list.config && list.all().any { it.tag() == ChatListTags.CHAT_CELL } }
                        ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f)
                }
        }
        // Every text in the cell's subtree; cellTexts must all be among them.
        val listTexts = cell.all().mapNotNull { it.text() }
        assertTrue(listTexts.toString(), listTexts.containsAll(cellTexts))
        cell.config[SemanticsActions.OnClick].action!!.invoke()
        return activity
    }

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

    /**
     * Depth-first, with the node itself before its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Takes only attached ComposeViews that have a child. Each root is measured and laid out
     * before its nodes are read, so the nodes reflect the latest state.
     */
    private fun View.composeNodes(): List<SemanticsNode> = allViews().filterIsInstance<ComposeView>()
        .filter { it.childCount > 0 && it.isAttachedToWindow }
        .flatMap { (it.getChildAt(0) as RootForTest).also(RootForTest::measureAndLayoutForTest).nodes() }

    /**
     * Depth-first over the view hierarchy, including this view.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    /**
     * Tries found for up to 30 seconds. Between tries it advances the main looper by 50 ms and
     * sleeps 20 ms of real time. After the deadline it makes one last try and then throws.
     */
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
        /**
         * Set once by startServer and shared by every test in the class.
         */
        private lateinit var server: ApplicantServer

        /** The app reads its user as it starts: the server and the signed-in applicant come first. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The server and the host property come before any test starts the app, which reads
            // its user at startup.
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
            server.store.apply {
                addUser(ServerStore.User(id = "u1", login = "me", password = "pw", firstName = "Ivan"))
                signIn("me", "pw")
                addVacancy(ServerStore.Vacancy("v1", "Kotlin developer", "1", "Moscow", "e1", "Globex", "2026-12-01T10:00:00+0300"))
                // n1 links chat c1 to vacancy v1 and has the invitation state; the other
                // negotiations have the response state.
                addNegotiation(ServerStore.Negotiation(id = "n1", vacancyId = "v1", resumeId = "r1", chatId = "c1", state = "invitation"))
                addChat("c1", "Acme")
                addChatParticipant("c1", "e1", "Anna")
                // createdAt values of 1_000, 2_000 and 3_000 fix the order of c1's three messages.
                addChatMessage("c1", "e1", "Hello, we read your resume", createdAt = 1_000)
                addChatMessage("c1", "me", "Thank you", createdAt = 2_000)
                addChatMessage("c1", "e1", "Come to the interview", createdAt = 3_000)
                addNegotiation(ServerStore.Negotiation(id = "n2", vacancyId = "v1", resumeId = "r1", chatId = "c2", state = "response"))
                addChat("c2", "Initech")
                addChatMessage("c2", "me", "My portfolio", createdAt = 1_000)
                // One send_event action button with metadata; the link inside the text is the one
                // marked unsafe just below.
                addChatMessage("c2", "e1", "Thanks, see our test https://bad.example/x", createdAt = 2_000, actions = Json.parseToJsonElement(
                    """{"action_buttons":[{"type":"send_event","text":"Later","metadata":{"slot":"2"}}]}""").jsonObject)
                unsafeLinks += "https://bad.example/x"
                addNegotiation(ServerStore.Negotiation(id = "n3", vacancyId = "v1", resumeId = "r1", chatId = "c3", state = "response"))
                // Chats from c3 on are seeded with only a last message and its time on the chat
                // itself.
                addChat("c3", "Umbrella", lastMessage = "We have read your response", lastMessageTime = 1_000)
                addChat("c4", "Hooli", lastMessage = "Hello", lastMessageTime = 1_000)
                addChat("c5", "Pied Piper", lastMessage = "Send us your CV", lastMessageTime = 1_000)
                addChat("c6", "Helper bot", lastMessage = "How can I help?", lastMessageTime = 1_000)
                setChatType("c6", "bot")
                addNegotiation(ServerStore.Negotiation(id = "n4", vacancyId = "v1", resumeId = "r1", chatId = "c7", state = "response"))
                addChat("c7", "Stark", lastMessage = "We will call you", lastMessageTime = 1_000)
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared first, then the server is closed, once all tests have run.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
