/*
 * Tests the negotiation chat screen in two ways. One goes through the fragment that
 * ApplicantNegotiationChatFacade creates, read through a ComposeTestTree. The other takes a
 * ChatAggregator straight from a "chat <id>" Toothpick scope opened under the app scope, and sends
 * it wishes with no UI. The per-test ServerAppScope installs the chat network and data modules and
 * a module of the screen's outer dependencies, most of them bound to the one reflective proxy
 * chatDeps. Each test seeds the server store behind app.server, then checks the store's messages
 * and requests, the links chatDeps records in opened, and the analytics the SentAnalytics rule
 * keeps. tearDown destroys any activity built and always closes app.
 */
package ru.hh.applicant.feature.chat.chat_screen

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import analytics.SentAnalytics
import app.apiconfig.ServerAppScope
import applicantchat.ApplicantChatDeps
import applicantdeps.ApplicantChatDeps as NegotiationChatDeps
import chat.screen.api.ChatNavigator
import chat.screen.api.ChatScreenApi
import chat.screen.api.ChatSessionProvider
import chat.screen.api.ChatTopicActions
import chatconfig.ChatConfig
import chatdata.ChatDataModule
import chatdi.ChatNetworkModule
import compose.ComposeTestTree
import compose.text
import io.reactivex.Completable
import io.reactivex.Observable
import java.lang.reflect.Proxy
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
import org.robolectric.android.controller.ActivityController
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.chat.chat_screen.analytics.ApplicantTelriVo
import ru.hh.applicant.feature.chat.chat_screen.facade.ApplicantNegotiationChatFacade
import ru.hh.shared.core.chat.chat_screen.analytics.ChatWriteMessageStateAnalyticsConverter
import ru.hh.shared.core.chat.chat_screen.di.outer.AnalyticsSource
import ru.hh.shared.core.chat.data.ChatNotificationsRepository
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.push.notification_ui.NotificationIconProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import chatpush.ChatPushDeps
import app.chat.event.ReadLastMessage
import app.chat.event.EditMessage
import app.chat.event.MessageCommand
import app.chat.event.SendTextMessage
import chat.message.MyMessage
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.JsonPrimitive
import chat.message.OthersPeopleMessage
import ru.hh.shared.core.chat.domain.message.MessageActionButton
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.ChatFeature
import ru.hh.shared.core.chat.chat_screen.mvi.link_preview.ChatLinkPreviewFeature
import ru.hh.shared.core.chat.chat_screen.mvi.quick_reply.ChatQuickReplyFeature
import app.chat.event.ChatListAction
import app.chat.event.QuitFromChat
import app.suggestions.blackwhite.BlackWhiteRallaFenNavigator
import com.badoo.binder.Binder
import ru.hh.applicant.feature.chat.chat_screen.domain.mvi.feature.ApplicantChatFeatureBinder
import ru.hh.shared.core.chat.chat_screen.connection.ChatConnections
import ru.hh.shared.core.chat.chat_screen.connection.ChatFeatureBinder
import ru.hh.shared.core.chat.chat_screen.notifier.QuitFromChatNotifier
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import toothpick.Scope
import toothpick.ScopeNode
import toothpick.Toothpick
import chat.screen.api.ChatStatus
import chat.screen.api.TelriVo
import ru.hh.shared.core.chat.chat_screen.di.outer.RouterSource
import ru.hh.shared.core.platform_services.common.app_link.AppLinkSource
import ru.hh.shared.feature.chat.core.ui.handler.ChatViewClickHandler
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A negotiation's chat as the app opens it (its facade's fragment, on the chat screen over the server stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class ApplicantChatFacadeTest {

    /**
     * Collects the analytics events sent during each test, so that tests can search them as
     * strings.
     */
    @get:Rule
    val analytics = SentAnalytics()

    private val context: Context = RuntimeEnvironment.getApplication()

    // The app's chat dependencies; the chat screen asks the app's name of them while it loads and sends, and the
    // browser opened, kept in [opened].
    private val opened = mutableListOf<String>()
    /**
     * One proxy implements both NegotiationChatDeps and RouterSource. It answers by method name,
     * records link openings as "method url" and returns Unit for them, gives a socket client that
     * never emits, and throws with the method's name for any other call, so an unexpected
     * dependency fails the test.
     */
    private val chatDeps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NegotiationChatDeps::class.java, RouterSource::class.java)) { _, method, args ->
        when (method.name) {
            "getAppName" -> "Jobs"
            "openBrowser", "openLink" -> opened.add("${method.name} ${args[0]}").let { Unit }
            "createSocketClient" -> object : ru.hh.shared.core.web_socket.WebSocketClient { override fun observe() = Observable.never<Any>() }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as NegotiationChatDeps

    /**
     * Built anew for each test instance; tearDown closes it, and its server's store is where tests
     * seed chats.
     */
    private val app = ServerAppScope(
        ChatNetworkModule(),
        ChatDataModule(),
        module {
            bind<Context>().toInstance(context)
            bind<ResourceSource>().toInstance(ResourceSourceImpl(context))
            bind<ChatConfig>().toInstance(ChatConfig.default)
            // A singleton, so the instance that the test at 718 observes is the one the chat
            // notifies when it is left.
            bind<QuitFromChatNotifier>().singleton()
            // Only observeResults is answered, with a stream that never emits; every other call
            // throws.
            bind<BlackWhiteRallaFenNavigator>().toInstance(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BlackWhiteRallaFenNavigator::class.java)) { _, method, _ ->
                if (method.name == "observeResults") Observable.never<Pair<Int, Any>>() else throw UnsupportedOperationException(method.name)
            } as BlackWhiteRallaFenNavigator)
            bind<AnalyticsSource>().toInstance(object : AnalyticsSource {
                override val commonAnalytics = ApplicantTelriVo(ChatWriteMessageStateAnalyticsConverter())
            })
            bind<ChatScreenApi>().toInstance(chatDeps)
            bind<NegotiationChatDeps>().toInstance(chatDeps)
            bind<ChatNavigator>().toInstance(chatDeps)
            // The cast is needed because chatDeps is typed as NegotiationChatDeps only.
            bind<RouterSource>().toInstance(chatDeps as RouterSource)
            bind<TelriVo>().toInstance(chatDeps)
            bind<ChatStatus>().toInstance(chatDeps)
            // Any call on this source throws, so the tests never expect an app link to be handled.
            bind<AppLinkSource>().toInstance(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppLinkSource::class.java)) { _, method, _ ->
                throw UnsupportedOperationException(method.name)
            } as AppLinkSource)
            bind<ChatSessionProvider>().toInstance(chatDeps)
            bind<ChatTopicActions>().toInstance(chatDeps)
            bind<NotificationIconProvider>().toInstance(object : NotificationIconProvider {
                override fun getIconRes(): Int = android.R.drawable.stat_notify_chat
            })
            bind<ChatPushDeps>().toInstance(object : ChatPushDeps {
                override fun getChannelName(): String = "Chats"
            })
            bind<ApplicantChatDeps>().toInstance(object : ApplicantChatDeps {
                override fun getChannelName(): String = "Chats"
            })
            // Notifications are reported as enabled, and the vacancy inbox flag is always false.
            bind<ChatNotificationsRepository>().toInstance(object : ChatNotificationsRepository {
                override fun disableNotifications(): Completable = Completable.complete()
                override fun isNotificationsEnabled(): Boolean = true
                override fun refreshSettings() = Unit
                override fun observeVacancyInbox(): Observable<Boolean> = Observable.just(false)
            })
        },
    )
    private var activityController: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        // The finally block closes app even when taking down the activity throws.
        try {
            activityController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            app.close()
        }
    }

    @Test
    fun `a negotiation's chat shows the server's messages, and the message typed is sent and shown as the applicant's`() {
        val store = app.server.store
        store.addChat("42", "Acme")
        store.addChatParticipant("42", "e1", "Anna")
        store.addChatMessage("42", "e1", "We invite you to an interview", createdAt = 1_000)
        // The chat id 42, the negotiation id, the CHAT_LIST context and the NEGOTIATION type;
        // analytics are checked below for the id and the type.
        val params = ChatParams("42", "negotiation-7", HhtmContext.CHAT_LIST, ChatType.NEGOTIATION)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { activityController = it }.setup().get()

        // commitNow attaches the fragment synchronously, so the ComposeTestTree built next can
        // find its content.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ApplicantNegotiationChatFacade().api().createFragment(params), "chat").commitNow()
        val tree = ComposeTestTree(activity)
        tree.settle { tree.nodes().any { it.text() == "We invite you to an interview" } }
        assertTrue(tree.nodes().mapNotNull { it.text() }.toString(), tree.nodes().any { it.tag() == "chat_message" && it.text() == "We invite you to an interview" })
        // The screen's analytics carry the chat's id and its type.
        assertTrue(analytics.sent.toString(), analytics.sent.any { "chatId=42" in it.toString() && "chat_type=NEGOTIATION" in it.toString() })

        tree.nodes().single { it.tag() == "chat_input" }.config[SemanticsActions.SetText].action!!(AnnotatedString("Thank you, I will come"))
        // Waits until the send button has no Disabled property, which means the typed text has
        // been taken in.
        tree.settle { tree.nodes().single { it.tag() == "chat_send" }.config.getOrNull(SemanticsProperties.Disabled) == null }
        tree.nodes().single { it.tag() == "chat_send" }.config[SemanticsActions.OnClick].action!!()
        tree.settle { tree.nodes().any { it.tag() == "chat_my_message" } }

        // The server's list now holds the employer's message followed by the sent one, in that
        // order.
        assertEquals(listOf("We invite you to an interview", "Thank you, I will come"), store.chatMessages("42")!!.first.map { it.text })
        assertEquals(listOf("Thank you, I will come"), tree.nodes().filter { it.tag() == "chat_my_message" }.map { it.text() })

        store.leaveChat("42") // the server refuses the next message
        tree.nodes().single { it.tag() == "chat_input" }.config[SemanticsActions.SetText].action!!(AnnotatedString("Bye"))
        tree.settle { tree.nodes().single { it.tag() == "chat_send" }.config.getOrNull(SemanticsProperties.Disabled) == null }
        tree.nodes().single { it.tag() == "chat_send" }.config[SemanticsActions.OnClick].action!!()
        // After the refused send, the message is marked chat_not_sent, and the store still has
        // only the two earlier messages.
        tree.settle { tree.nodes().any { it.tag() == "chat_not_sent" } }
        assertEquals(2, store.chatMessages("42")!!.first.size)
        assertTrue(tree.nodes().any { it.tag() == "chat_not_sent" })
    }

    @Test
    fun `a quick reply is sent or put into the input by its kind, and a link typed gets its preview`() {
        val store = app.server.store
        store.addChat("42", "Acme")
        // q1 has no quick_reply_type; q2 is of type insert and has a label.
        store.setChatQuickReplies("42", Json.parseToJsonElement(
            """[{"quick_reply_id":"q1","quick_reply_text":"Yes, I can","quick_reply_metadata":{"k":"v"}},
               {"quick_reply_id":"q2","quick_reply_text":"My phone is ","quick_reply_metadata":{},"quick_reply_type":"insert","quick_reply_label":"Phone"}]"""
        ).jsonArray)
        val aggregator = aggregator("42")

        // Selecting the insert reply q2 puts its text into messagesInfo.title and sends nothing to
        // the server.
        aggregator.acceptQuickReplyWish(ChatQuickReplyFeature.Wish.Select("q2"))
        assertEquals("My phone is ", aggregator.currentState.chatState.chatData.data!!.messagesInfo.title)
        assertEquals(emptyList<String>(), store.chatMessages("42")!!.first.map { it.text })

        aggregator.acceptChatWish(SendTextMessage("see https://example.org/cv."))
        assertEquals("https://example.org/cv", aggregator.currentState.chatLinkPreviewState.preview?.url)

        // After loading, q1 is selected twice, but only one message reaches the store, and the
        // list of quick replies is empty afterwards.
        aggregator.acceptQuickReplyWish(ChatQuickReplyFeature.Wish.Load)
        aggregator.acceptQuickReplyWish(ChatQuickReplyFeature.Wish.Select("q1"))
        aggregator.acceptQuickReplyWish(ChatQuickReplyFeature.Wish.Select("q1"))
        assertEquals(listOf("Yes, I can"), store.chatMessages("42")!!.first.map { it.text })
        assertEquals(emptyList<Any>(), aggregator.currentState.quickReplyState.quickReplies)
    }

    @Test
    fun `the newest message of the other side is marked read once, and an edit sends the message's new text`() {
        val store = app.server.store
        store.addChat("42", "Acme")
        store.addChatMessage("42", "e1", "Hello", createdAt = 1_000)
        // addChatMessage returns the new message's id, which is compared with lastReadMessageId
        // below.
        val newest = store.addChatMessage("42", "e1", "Are you there?", createdAt = 2_000)
        val aggregator = aggregator("42")

        aggregator.acceptChatWish(ReadLastMessage())
        // Both calls together give a single read request, because the newest message is already
        // marked read.
        aggregator.acceptChatWish(ReadLastMessage())
        assertEquals(1, store.requests.count { it == "POST /chats/42/read" })
        assertEquals(newest, aggregator.currentState.chatState.chatData.data!!.lastReadMessageId)

        // A send is a SendTextMessage followed by a CustomMessageCommand; the edit below repeats
        // that pair after EditMessage with the message's localId.
        aggregator.acceptChatWish(SendTextMessage("Yes"))
        aggregator.acceptChatWish(MessageCommand.CustomMessageCommand())
        val mine = aggregator.currentState.chatState.chatData.data!!.messages.filterIsInstance<MyMessage>().single()
        aggregator.acceptChatWish(EditMessage(mine.localId))
        aggregator.acceptChatWish(SendTextMessage("Yes, I am"))
        aggregator.acceptChatWish(MessageCommand.CustomMessageCommand())

        // The edit replaces "Yes" on the server instead of adding a message, so three texts
        // remain; the edit request is cleared once it has been sent.
        assertEquals(listOf("Hello", "Are you there?", "Yes, I am"), store.chatMessages("42")!!.first.map { it.text })
        assertEquals(null, aggregator.currentState.chatState.chatData.data!!.messageEditRequest)
    }

    @Test
    fun `leaving the chat tells the app which chat was left, and the chat can no longer be written to`() {
        val store = app.server.store
        store.addChat("42", "Acme")
        val aggregator = aggregator("42")
        // Subscribed before the quit, so the TestObserver holds the notification.
        val left = Toothpick.openScope(ServerAppScope.APP_SCOPE).getInstance(QuitFromChatNotifier::class.java).observe().test()
        // This opens the same "chat 42" scope that aggregator("42") used, and connects its
        // ChatConnections to a new Binder before the quit.
        Toothpick.openScope("chat 42").getInstance(ChatConnections::class.java).connect(Binder())

        aggregator.acceptChatWish(QuitFromChat())

        assertEquals(listOf("42"), left.values().map { it.chatAlias })
        assertTrue(store.hasLeftChat("42"))
        // A reload after leaving reports the chat as ARCHIVED_TOPIC, which blocks writing.
        aggregator.acceptChatWish(ChatListAction.Load())
        assertEquals(ChatWriteBlockedReason.ARCHIVED_TOPIC, aggregator.currentState.chatState.chatData.data!!.writeBlockedReason)
    }

    @Test
    fun `a link in a message that the server finds unsafe opens only when the applicant chooses it, a safe one at once`() {
        val store = app.server.store
        store.addChat("42", "Acme")
        store.addChatMessage("42", "e1", "Our test: https://bad.example/test", createdAt = 1_000)
        store.unsafeLinks += "https://bad.example/test"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { activityController = it }.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ApplicantNegotiationChatFacade().api().createFragment(ChatParams("42", "negotiation-7", HhtmContext.CHAT_LIST, ChatType.NEGOTIATION)), "chat")
            .commitNow()
        val tree = ComposeTestTree(activity)
        tree.settle { tree.nodes().any { it.tag() == "chat_message" } }
        // Taken from the screen's own scope, so the call goes to the handler that the shown
        // fragment uses.
        val clicks = screenScope().getInstance(ChatViewClickHandler::class.java)

        // With shouldCheckLinks, an unsafe link opens a sheet with two buttons and nothing is
        // opened yet.
        clicks.onUrlClicked("https://bad.example/test", 1L, "negotiation-7", fromPreview = false, shouldCheckLinks = true)
        tree.settle { tree.nodes().any { it.tag() == "chat_sheet_button" } }
        assertEquals(emptyList<String>(), opened)
        assertEquals(2, tree.nodes().count { it.tag() == "chat_sheet_button" })
        assertTrue(tree.nodes().mapNotNull { it.text() }.containsAll(listOf("This link may be unsafe", "Open the link", "Stay in the chat")))
        // The first sheet button opens the link in the browser and sends the follow-the-link
        // analytics event.
        tree.nodes().first { it.tag() == "chat_sheet_button" }.config[SemanticsActions.OnClick].action!!()
        tree.settle { tree.nodes().none { it.tag() == "chat_sheet_button" } }
        assertEquals(listOf("openBrowser https://bad.example/test"), opened)
        assertTrue(analytics.sent.toString(), analytics.sent.any { "chat_away_follow_the_link" in it.toString() })

        // A link not in unsafeLinks opens through openLink once the main looper has run, with no
        // sheet shown.
        clicks.onUrlClicked("https://good.example/", 1L, "negotiation-7", fromPreview = false, shouldCheckLinks = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("openLink https://good.example/", opened.last())
    }

    @Test
    fun `the buttons under the other side's message come from the server, acting ones first, unknown kinds left out`() {
        val store = app.server.store
        store.addChat("42", "Acme")
        store.addChatMessage("42", "e1", "Choose a time", createdAt = 1_000, actions = Json.parseToJsonElement(
            """{"text_buttons":[{"text":"Tomorrow","size":"small"}],
                "action_buttons":[{"type":"open_link","text":"Map","metadata":{"url":"https://example.org/map"}},
                                  {"type":"call","text":"Call"},
                                  {"type":"send_event","text":"Later","size":"large","metadata":{"slot":"2"}}]}"""
        ).jsonObject)
        val aggregator = aggregator("42")

        aggregator.acceptChatWish(ChatListAction.Load())

        val message = aggregator.currentState.chatState.chatData.data!!.messages.filterIsInstance<OthersPeopleMessage>().single()
        // The open_link button has no size and gets MEDIUM, the send_event button keeps LARGE and
        // its metadata, and the call button is left out. Action buttons come before the text
        // button.
        assertEquals(
            listOf(
                MessageActionButton.Link("Map", MessageActionButton.Size.MEDIUM, "https://example.org/map"),
                MessageActionButton.Event("Later", MessageActionButton.Size.LARGE, mapOf("slot" to JsonPrimitive("2"))),
                MessageActionButton.Text("Tomorrow", MessageActionButton.Size.SMALL),
            ),
            message.messageButtons,
        )
    }

    /** The scope of the chat screen the facade's fragment shows. */
    private fun screenScope(): Scope {
        // ScopeNode's children are read by reflection through its declared getChildrenScopes
        // method, made accessible.
        val children = ScopeNode::class.java.getDeclaredMethod("getChildrenScopes").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        fun ScopeNode.all(): List<ScopeNode> = listOf(this) + (children.invoke(this) as Collection<ScopeNode>).flatMap { it.all() }
        // Walks the scope tree from the app scope; single fails unless exactly one scope's name
        // starts with SCREEN_SCOPE_.
        return (Toothpick.openScope(ServerAppScope.APP_SCOPE) as ScopeNode).all().single { it.name.toString().startsWith("SCREEN_SCOPE_") }
    }

    /** The chat's aggregator of a screen for the chat [chatId], as the chat screen's scope makes it. */
    private fun aggregator(chatId: String): ChatAggregator = Toothpick.openScopes(ServerAppScope.APP_SCOPE, "chat $chatId").apply {
        installModules(module {
            bind<ChatParams>().toInstance(ChatParams(chatId, null, HhtmContext.CHAT_LIST, ChatType.NEGOTIATION))
            bind<ChatFeature>().singleton()
            bind<ChatLinkPreviewFeature>().singleton()
            bind<ChatQuickReplyFeature>().singleton()
            bind<ChatFeatureBinder>().toClass<ApplicantChatFeatureBinder>()
        })
    }.getInstance(ChatAggregator::class.java)

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)
}
