/*
 * Runs the chat list screen end to end under Robolectric. A local ApplicantServer serves a
 * signed-in user's chats, and Toothpick's AppScope is given network, data, notification, auth and
 * host bindings. ChatListFacade's fragment is then added to a real activity. The Compose semantics
 * tree is searched for the chats' texts, and one chat cell's click action is invoked;
 * RecordingHost captures the openChat call that results. tearDown releases shared state in turn:
 * the activity, pending main-looper work, the DI scopes, the API host system property and the
 * server.
 */
package ru.hh.shared.feature.chat.list

import app.apiconfig.ServerAppScope
import android.content.Context
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import chatdata.ChatDataModule
import chatdi.ChatNetworkModule
import chatlist.ChatListDeps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.android._mediator.chat.ChatNotificationsRepositoryImpl
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.chat.chat_list.presentation.components.ChatListTags
import ru.hh.shared.core.chat.data.ChatNotificationsRepository
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import ru.hh.shared.core.push.notification_ui.NotificationUiManagerImpl
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The chat list tab that the home screen opens when the new list's experiment is off: the host's chats from the
 * server stand-in, and a chat opened through the host's [ChatListDeps].
 */
@RunWith(RobolectricTestRunner::class)
class ChatListFacadeTest {

    /**
     * The server starts and API_HOST_PROPERTY is set during field initialisation, before the test
     * builds its NetworkApiBuilder, so requests go to this server's host.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    /**
     * The activity is only built here; it is set up later in the test, after the scope bindings
     * are installed.
     */
    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)
    private val host = RecordingHost()

    @After
    fun tearDown() {
        // After the activity is destroyed, the main looper is idled so callbacks posted during
        // destruction run before the scopes are reset.
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        // The property is cleared so a later test does not inherit this server's host.
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the tab shows the host's chats and opens the tapped one through the host`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        // c2 has the later lastMessageTime (2_000 against 1_000) and 3 unread messages; the test
        // finds its cell by name, not by position.
        server.store.addChat("c1", "Acme", lastMessage = "Hello", lastMessageTime = 1_000, unreadCount = 0)
        server.store.addChat("c2", "Globex", lastMessage = "Invite", lastMessageTime = 2_000, unreadCount = 3)
        // The bindings are installed before the facade and fragment are created below.
        Toothpick.openScope("AppScope").installModules(
            module {
                bind<NetworkApiBuilder>().toInstance(
                    NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
                )
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<NotificationUiManager>().toClass<NotificationUiManagerImpl>()
                bind<ChatNotificationsRepository>().toClass<ChatNotificationsRepositoryImpl>()
                // Always reports an authorized user. observeAuthState throws, so the test passes
                // only if this screen never calls it.
                bind<AuthInteractor>().toInstance(object : AuthInteractor {
                    override fun isAuthorized(): Boolean = true
                    override fun observeAuthState(): Nothing = throw UnsupportedOperationException()
                })
                bind<ChatListDeps>().toInstance(host)
            },
            ChatNetworkModule(),
            ChatDataModule(),
        )

        // setup() takes the activity through create, start and resume; get() returns the activity
        // itself.
        val activity = activityController.setup().get()
        val fragment = ChatListFacade().api().chatListScreen().createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper lets composition and posted work finish before semantics are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The ComposeView's first child is cast to RootForTest to reach measureAndLayoutForTest
        // and the semantics owner.
        val root = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
        root.measureAndLayoutForTest()
        // The unmerged tree keeps each text on its own node instead of folding children into their
        // clickable parents.
        val nodes = root.semanticsOwner.unmergedRootSemanticsNode.all()

        // Gathers every Text value in the tree; a node with no Text contributes nothing through
        // orEmpty.
        val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // containsAll ignores order; the failure message lists every text that was found.
        assertTrue(texts.toString(), texts.containsAll(listOf("Globex", "Invite", "Acme", "Hello")))
        // Picks the first node tagged CHAT_CELL whose subtree contains c2's name.
        val globex = nodes.first { node ->
            node.config.getOrNull(SemanticsProperties.TestTag) == ChatListTags.CHAT_CELL &&
                node.all().any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Globex" } }
        }
        // Invokes the cell's click action directly; `!!` fails the test if the action carries no
        // lambda.
        globex.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one call is expected: c2's id, a null negotiation id and the UNKNOWN chat type.
        assertEquals(listOf("open c2 null UNKNOWN"), host.calls)
    }

    /**
     * Depth-first list of this node and all its descendants, each parent before its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Delegates every ChatListDeps member to the proxy from unused() and overrides only openChat,
     * which records its arguments.
     */
    private class RecordingHost : ChatListDeps by unused() {
        val calls = mutableListOf<String>()
        override fun openChat(chatRemoteId: String, negotiationId: String?, chatType: ChatType) {
            calls.add("open $chatRemoteId $negotiationId $chatType")
        }
    }

    private companion object {
        /**
         * A method returning Observable gets one that never emits. A method returning
         * WebSocketClient gets a client whose observe never emits. Any other method throws
         * UnsupportedOperationException with its name, so an unexpected call fails the test.
         */
        fun unused(): ChatListDeps = java.lang.reflect.Proxy.newProxyInstance(
            ChatListDeps::class.java.classLoader, arrayOf(ChatListDeps::class.java),
        ) { _, method, _ ->
            // The list's streams of the chats' changes stay silent.
            when (method.returnType) {
                io.reactivex.Observable::class.java -> io.reactivex.Observable.never<Any>()
                ru.hh.shared.core.web_socket.WebSocketClient::class.java ->
                    object : ru.hh.shared.core.web_socket.WebSocketClient { override fun observe() = io.reactivex.Observable.never<Any>() }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ChatListDeps
    }
}
