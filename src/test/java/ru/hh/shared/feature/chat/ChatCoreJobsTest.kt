/*
 * Runs the chat facades end to end against ApplicantServer, covering participants, the support
 * chat, menu actions, opening by alias, and picking among a vacancy's chats. openAppScope points
 * the API host property at the server and fills AppScope with the chat network module, a request
 * builder, schedulers, the navigation dispatcher, recording action deps and a ChatRepository that
 * throws on any call. Tests that rely on Toothpick call it first. Screens are shown by attaching
 * their fragments to a short-lived FragmentActivity and reading the texts. After each test,
 * Toothpick is reset, the property cleared and the server closed.
 */
package ru.hh.shared.feature.chat

import app.apiconfig.ServerAppScope
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.chat.router.ChatRouter
import java.lang.reflect.Proxy
import androidx.fragment.app.FragmentActivity
import chatactions.ChatActionsDeps
import analytics.SentAnalytics
import app.chat.analytics.ChatHhtmNavigator
import chatdi.ChatNetworkModule
import chatselection.ChatSelectionDeps
import io.reactivex.Single
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.feature.chat.selection.ChatSelectionApi
import ru.hh.shared.feature.chat.support_screen.facade.SupportChatFacade
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.NotApprovedHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.chat_screen.analytics.ChatEventAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatMenuAnalytics
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.feature.chat.chat_actions.facade.ChatActionsFacade
import ru.hh.shared.feature.chat.participants.facade.ChatParticipantsFacade
import ru.hh.shared.feature.deeplink_data_loading.chat.facade.ChatByAliasFeatureFacade
import server.ApplicantServer
import telrivo.OpenChatTracker
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The chat's own screens as their facades open them: the participants list, the chat's menu and a
 * chat found by its alias, each against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatCoreJobsTest {

    /**
     * The server is started when the test instance is built, so each test gets its own server and
     * store, and tearDown closes it.
     */
    private val server = ApplicantServer().start()
    /**
     * The dispatcher is kept in a field so a test can subscribe to the navigation events that
     * opening a chat sends through it.
     */
    private val navigation = RootNavigationDispatcher()
    /**
     * RecordingActionsDeps fills this list each time the menu asks to open participants.
     */
    private val opened = mutableListOf<ParticipantsParams>()

    @get:Rule
    val analytics = SentAnalytics()

    private fun openAppScope() {
        // The property is set before any module is installed, so whatever reads it while AppScope
        // is filled sees the local server.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope("AppScope").installModules(ChatNetworkModule(), module {
            bind<NetworkApiBuilder>().toInstance(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")))
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            bind<RootNavigationDispatcher>().toInstance(navigation)
            // These deps record the participants they are asked to open instead of navigating.
            bind<ChatActionsDeps>().toInstance(RecordingActionsDeps())
            // The chat's data, which the menu's actions about the chat itself read; the jobs here call none of them.
            bind<ChatRepository>().toInstance(Proxy.newProxyInstance(ChatRepository::class.java.classLoader, arrayOf(ChatRepository::class.java)) { _, method, _ ->
                throw UnsupportedOperationException(method.name)
            } as ChatRepository)
        })
    }

    @After
    fun tearDown() {
        // Reset drops every scope, including those the facades open, so the next test builds its
        // graph afresh against its own server.
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the participants screen lists the chat's people from the server, and says so when the chat is unknown`() {
        openAppScope()
        // The store is filled after the scope is open and before the screen is created. Chat c2 is
        // never added, and that drives the failure case below.
        server.store.addChat("c1", "Support")
        server.store.addChatParticipant("c1", "p1", "Anna")
        server.store.addChatParticipant("c1", "p2", "Boris")
        val api = ChatParticipantsFacade().api()

        // The first text is the screen's title, followed by one entry per participant in the order
        // they were added.
        assertEquals(listOf("Chat participants", "Anna", "Boris"), shownTexts(api.createScreen(ParticipantsParams("c1"))))
        assertEquals(
            listOf("Chat participants", "Could not load the chat participants"),
            shownTexts(api.createScreen(ParticipantsParams("c2"))),
        )
    }

    @Test
    fun `the support screen opens the user's support chat where it is asked to, and says so when there is none`() {
        openAppScope()
        val routed = mutableListOf<Pair<ChatParams, Boolean>>()
        // This dynamic proxy records every openChat call with its params and its flag. hashCode
        // and equals are answered by identity, so the proxy can be compared and held in hashed
        // collections. Any other method throws, so an unexpected route fails the test.
        val router = Proxy.newProxyInstance(ChatRouter::class.java.classLoader, arrayOf(ChatRouter::class.java)) { proxy, method, args ->
            when (method.name) {
                "openChat" -> routed.add(args[0] as ChatParams to args[1] as Boolean).let { null }
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.firstOrNull()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ChatRouter
        // Installing into the already open AppScope adds the router to the bindings made by
        // openAppScope.
        Toothpick.openScope("AppScope").installModules(module { bind<ChatRouter>().toInstance(router) })
        val api = SupportChatFacade().api()
        val from = BaseHhtmContext.default()

        // With no support chat on the server, the screen shows only the error text and nothing is
        // routed.
        assertEquals(listOf("Could not open the support chat"), shownTexts(api.createSupportChat(from, "Hello", true)))
        server.store.addChat("support", "Support")
        // Once the chat exists, the same call routes to it. The texts are ignored here because
        // only the routing is checked.
        shownTexts(api.createSupportChat(from, "Hello", true))

        // A single route is expected. It carries the support type, the context passed in, and true
        // as the flag given to createSupportChat.
        assertEquals(listOf(ChatParams("support", null, from, ChatType.SUPPORT) to true), routed)
    }

    @Test
    fun `the chat's menu calls the administrator on the server and opens the participants of its chat`() {
        openAppScope()
        server.store.addChat("c1", "Support")
        val api = ChatActionsFacade().api()
        val params = ChatParams("c1", null, BaseHhtmContext.default())

        // NotifyAdmin goes to the server and ShowChatParticipants goes to the deps. Because the
        // bound ChatRepository throws on every call, neither action may read chat data through it.
        api.perform(ChatMenuAction.NotifyAdmin, params)
        api.perform(ChatMenuAction.ShowChatParticipants, params)

        // The server recorded exactly one admin notification, for c1.
        assertEquals(listOf("c1"), server.store.adminNotifications)
        assertEquals(listOf(ParticipantsParams("c1")), opened)
    }

    @Test
    fun `a chat named by its alias opens under the server's id, and an unknown alias opens nothing`() {
        openAppScope()
        server.store.addChat("team", "Team chat")
        // Only the destination of each navigation event is kept. The subscription is made before
        // any chat is opened, so no event is missed.
        val targets = navigation.observeNavigationEvents().map { it.second }.test()
        val api = ChatByAliasFeatureFacade().api()

        // The known alias completes and navigates. The unknown alias fails with the server's HTTP
        // error and sends no navigation.
        api.openChat("team").test().assertComplete()
        api.openChat("nobody").test().assertError(HttpException::class.java)

        // Exactly one destination is expected, carrying the chat id and the default context.
        assertEquals(
            listOf(RootNavigation.Destination.OpenChat(ChatParams("team", null, BaseHhtmContext.default()))),
            targets.values(),
        )
    }

    @Test
    fun `a vacancy's one chat opens, several are offered to pick from, none is said so, and the picked one opens, each opening told`() {
        // ChatSelectionApi is built directly, without Toothpick, so this test does not call
        // openAppScope. Each deps callback appends a short record of what it was asked to do.
        val calls = mutableListOf<String>()
        val deps = object : ChatSelectionDeps {
            override fun formatSalary(salary: Salary): String = throw UnsupportedOperationException()
            override fun openChatFrom(chatId: String, hhtmFrom: BaseHhtmContext) {
                calls.add("open $chatId")
            }
            override fun openChatSelection(params: ChatSelectionParams, hhtmFrom: BaseHhtmContext) {
                calls.add("pick of ${params.chats.size}")
            }
            override fun showNoChatsDialog() {
                calls.add("none")
            }
            override fun getSelectionTracker(): ChatHhtmNavigator = OpenChatTracker()
        }
        // Only getChatTitle answers, echoing the alias back. Every other member throws, so the
        // selection flow may use nothing else from the repository.
        val api = ChatSelectionApi(deps, object : ChatRepository {
            override fun getChatTitle(chatAlias: String): Single<String> = Single.just(chatAlias)
            override fun getChats(page: Int): Nothing = throw UnsupportedOperationException()
            override fun getChat(chatId: String): Nothing = throw UnsupportedOperationException()
            override fun sendMessage(chatId: String, text: String, localId: String, metadata: Map<String, kotlinx.serialization.json.JsonElement>?, uploadIds: List<String>?): Nothing = throw UnsupportedOperationException()
            override fun uploadFile(chatId: String, name: String, bytes: ByteArray): Nothing = throw UnsupportedOperationException()
            override fun editMessage(chatId: String, messageId: String, text: String): Nothing = throw UnsupportedOperationException()
            override fun markAsRead(chatId: String, messageId: Long): Nothing = throw UnsupportedOperationException()
            override fun sendEvent(chatId: String, request: ru.hh.shared.core.chat.network.model.messages.ChatEventRequestNetwork): Nothing = throw UnsupportedOperationException()
            override fun quitFromChat(chatId: String): Nothing = throw UnsupportedOperationException()
            override fun getLinkSafety(url: String): Nothing = throw UnsupportedOperationException()
            override fun getLinkPreviews(url: String): Nothing = throw UnsupportedOperationException()
            override fun getQuickReplies(chatId: String): Nothing = throw UnsupportedOperationException()
            override fun getTestResultUrl(topicId: String): Nothing = throw UnsupportedOperationException()
        })
        val from = BaseHhtmContext.default()

        // A single chat opens directly, two chats are offered for picking with their count, no
        // chats show the dialog, and picking opens the picked chat.
        api.openChatSelection(ChatSelectionParams(listOf(ChatInfo("a"))), from)
        api.openChatSelection(ChatSelectionParams(listOf(ChatInfo("a"), ChatInfo("b"))), from)
        api.openChatSelection(ChatSelectionParams(emptyList()), from)
        api.onChatPicked(ChatInfo("b"), from)

        assertEquals(listOf("open a", "pick of 2", "none", "open b"), calls)
        // Each opening sends an open_chat event. A direct open uses the caller's label as source
        // and has no from. A picked chat uses the chat-selection context as source and the
        // caller's label as from.
        assertEquals(
            listOf(listOf("open_chat", from.hhLabel, "a", null), listOf("open_chat", NotApprovedHhtmContext.CHAT_SELECTION.hhLabel, "b", from.hhLabel)),
            analytics.sent.map { listOf(it["event"], it["hhtmSource"], it["chat_id"], it["hhtmFrom"]) },
        )
    }

    /**
     * The NavigationScreen must supply a fragment; if it returns null, !! fails here.
     */
    private fun shownTexts(screen: NavigationScreen): List<String> = shownTexts(screen.createFragment()!!)

    /**
     * Each call builds its own FragmentActivity, so screens are shown one at a time and torn down
     * after their texts are read.
     */
    private fun shownTexts(fragment: Fragment): List<String> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            // commitNow attaches the fragment synchronously. Idling the main looper lets work
            // posted to the main thread finish before the views are read.
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            val view = fragment.requireView()
            // A root that is a single TextView is read as one text. Otherwise the root's first
            // child is taken as the list, and each of its children must be a TextView, read in
            // display order.
            if (view is TextView) return listOf(view.text.toString())
            val list = (view as ViewGroup).getChildAt(0) as ViewGroup
            return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        } finally {
            // The finally block tears the activity down even when a cast or an assertion fails. It
            // then idles the looper again so the lifecycle callbacks run before the next screen.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The class is inner so it can add to the test's opened list. Navigation and the other
     * callbacks with no result do nothing, while the analytics getters throw, so any action that
     * asks for them fails the test.
     */
    private inner class RecordingActionsDeps : ChatActionsDeps {
        override fun navigateTo(screen: NavigationScreen) = Unit
        override fun openParticipants(params: ParticipantsParams) {
            opened.add(params)
        }
        override fun createTopicAnalytics(topicId: String): ChatEventAnalytics = throw UnsupportedOperationException()
        override fun onChatClosed() = Unit
        override fun openNorleTec(
            id: String,
            url: String,
            archived: Boolean,
            hhtmFromLabel: BaseHhtmContext?,
            requestDataModel: RequestDataModel,
        ) = Unit
        override fun getMenuAnalytics(chatId: String): ChatMenuAnalytics = throw UnsupportedOperationException()
        override fun openMergeResumes(resumeUrl: String, requestDataModel: RequestDataModel) = Unit
    }
}
