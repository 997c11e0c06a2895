/*
 * Builds the applicant chat list view model in a Toothpick scope over an ApplicantServer and
 * checks the first UI state it emits. Each test seeds the server's store, and then viewModel()
 * opens SCOPE, installs a test module together with ChatNetworkModule and ChatDataModule, and
 * takes the view model from that scope. tearDown closes the scope, clears the host property and
 * closes the server. One RecordingDeps object serves as both the list's navigation dependencies
 * and its connection manager: it records each navigation call as a string, and its connection part
 * answers through a reflective proxy. The bound AuthInteractor reads the mutable authorized field
 * each time it is asked.
 */
package ru.hh.applicant.feature.chat.chat_list

import app.apiconfig.ServerAppScope
import android.content.Context
import app.chat.quit.ChatConnectionManager
import app.uistate.ContentState
import chatdata.ChatDataModule
import chatdi.ChatNetworkModule
import org.junit.After
import ru.hh.shared.core.web_socket.WebSocketClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.android._mediator.chat.ChatNotificationsRepositoryImpl
import ru.hh.applicant.feature.chat.chat_list.facade.ChatListDependencies
import ru.hh.applicant.feature.chat.chat_list.presentation.ApplicantChatListViewModel
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.chat.data.ChatNotificationsRepository
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import ru.hh.shared.core.push.notification_ui.NotificationUiManagerImpl
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The chat list tab's view model over the server stand-in: the applicant's chats, the latest first, and the states
 * of a signed-out user and of a failed load.
 */
@RunWith(RobolectricTestRunner::class)
class ChatListJobTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts its own server and
     * puts its host into the system property before any scope reads it.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    /**
     * The same object is bound at 60 and at 61, so every navigation call the view model makes ends
     * up in its one calls list.
     */
    private val deps = RecordingDeps()
    /**
     * Read on every isAuthorized call rather than copied, so a test sets it before calling
     * viewModel().
     */
    private var authorized = true

    /**
     * Any lookup that this module and the two chat modules cannot satisfy fails at getInstance.
     */
    private fun viewModel(): ApplicantChatListViewModel = Toothpick.openScope(SCOPE).apply {
        installModules(
            module {
                bind<NetworkApiBuilder>().toInstance(
                    NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
                )
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<NotificationUiManager>().toClass<NotificationUiManagerImpl>()
                bind<ChatNotificationsRepository>().toClass<ChatNotificationsRepositoryImpl>()
                // observeAuthState throws, so the tested paths may only call isAuthorized; any
                // subscription to the auth state fails the test.
                bind<AuthInteractor>().toInstance(object : AuthInteractor {
                    override fun isAuthorized(): Boolean = authorized
                    override fun observeAuthState(): Nothing = throw UnsupportedOperationException()
                })
                bind<ChatListDependencies>().toInstance(deps)
                // The delegated part of RecordingDeps, which is the proxy from unusedConnection().
                bind<ChatConnectionManager>().toInstance(deps)
            },
            ChatNetworkModule(),
            ChatDataModule(),
        )
    }.getInstance(ApplicantChatListViewModel::class.java)

    @After
    fun tearDown() {
        // The scope is closed before the server, so the next test's viewModel() builds a new scope
        // with its own bindings.
        Toothpick.closeScope(SCOPE)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a signed-in applicant sees the chats latest first with the unread badged, and a chat opens by its id`() {
        // The sign-in lets the server answer the chat list request; the second test relies on no
        // one being signed in.
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        // c1 has time 1_000 and c2 has time 2_000, so latest-first gives c2, c1. An unread count
        // of 0 gives no badge (null), and 3 gives the badge 3.
        server.store.addChat("c1", "Acme", lastMessage = "Hello", lastMessageTime = 1_000, unreadCount = 0)
        server.store.addChat("c2", "Globex", lastMessage = "Invite", lastMessageTime = 2_000, unreadCount = 3)
        val viewModel = viewModel()

        // blockingFirst takes only the first emitted state; the cast fails if that state is not
        // Content.
        val content = viewModel.uiStateObservable.blockingFirst() as ContentState.Content
        val cells = content.paginationData.data
        assertEquals(listOf("c2", "c1"), cells.map { it.id })
        assertEquals(listOf("Globex", "Acme"), cells.map { (it.label as TextRes.NonCustomizableTextRes.SimpleTextRes).text })
        assertEquals(listOf(3, null), cells.map { it.badge })
        // The divider is shown on every cell but the last: with two cells that gives true, false.
        assertEquals(listOf(true, false), cells.map { it.showDivider })

        viewModel.onChatClick("c2")
        // An id that is not in the list records nothing, so calls holds only the c2 entry.
        viewModel.onChatClick("unknown")
        // The chat opens with a null negotiation id and the UNKNOWN type, because only the chat's
        // id is passed on.
        assertEquals(listOf("open c2 null UNKNOWN"), deps.calls)
    }

    @Test
    fun `a signed-out user gets the sign-in screen, and a failed first page the error screen`() {
        authorized = false
        assertEquals(ContentState.EmptyAnonymous, viewModel().uiStateObservable.blockingFirst())
        // Closed so that the next viewModel() builds a new scope rather than reusing this one.
        Toothpick.closeScope(SCOPE)

        authorized = true // the server has nobody signed in, so it refuses the list
        assertEquals(ContentState.Error, viewModel().uiStateObservable.blockingFirst())
    }

    /**
     * Only the navigation methods are written out here; every ChatConnectionManager method goes to
     * the proxy.
     */
    private class RecordingDeps : ChatListDependencies, ChatConnectionManager by unusedConnection() {
        val calls = mutableListOf<String>()
        override fun openSearch() { calls.add("search") }
        override fun openNegotiations() { calls.add("negotiations") }
        override fun openChat(chatId: String, negotiationId: String?, chatType: ChatType) {
            calls.add("open $chatId $negotiationId $chatType")
        }
        override fun close() { calls.add("close") }
        override fun refresh() { calls.add("refresh") }
    }

    private companion object {
        const val SCOPE = "ChatListJobTest"

        /**
         * The proxy answers by the method's return type. An Observable is one that never emits,
         * and a WebSocketClient is one whose observe never emits. Any other method throws, so a
         * call the test does not expect fails it.
         */
        fun unusedConnection(): ChatConnectionManager = java.lang.reflect.Proxy.newProxyInstance(
            ChatConnectionManager::class.java.classLoader, arrayOf(ChatConnectionManager::class.java),
        ) { _, method, _ ->
            // The list's streams of the chats' changes stay silent.
            when (method.returnType) {
                io.reactivex.Observable::class.java -> io.reactivex.Observable.never<Any>()
                WebSocketClient::class.java -> object : WebSocketClient { override fun observe() = io.reactivex.Observable.never<Any>() }
                else -> throw UnsupportedOperationException()
            }
        } as ChatConnectionManager
    }
}
