package ru.hh.applicant.feature.chat.chat_screen

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.chat.chat_screen.facade.ApplicantNegotiationChatFacade
import ru.hh.shared.core.chat.data.ChatNotificationsRepository
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.push.notification_ui.NotificationIconProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import chatpush.ChatPushDeps
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A negotiation's chat as the app opens it (its facade's fragment, on the chat screen over the server stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class ApplicantChatFacadeTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    // The app's chat dependencies; the chat screen asks only the app's name of them while it loads and sends.
    private val chatDeps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NegotiationChatDeps::class.java)) { _, method, _ ->
        if (method.name == "getAppName") "Jobs" else throw UnsupportedOperationException(method.name)
    } as NegotiationChatDeps

    private val app = ServerAppScope(
        ChatNetworkModule(),
        ChatDataModule(),
        module {
            bind<Context>().toInstance(context)
            bind<ResourceSource>().toInstance(ResourceSourceImpl(context))
            bind<ChatConfig>().toInstance(ChatConfig.default)
            bind<ChatScreenApi>().toInstance(chatDeps)
            bind<NegotiationChatDeps>().toInstance(chatDeps)
            bind<ChatNavigator>().toInstance(chatDeps)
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
            bind<ChatNotificationsRepository>().toInstance(object : ChatNotificationsRepository {
                override fun disableNotifications(): Completable = Completable.complete()
                override fun isNotificationsEnabled(): Boolean = true
                override fun refreshSettings() = Unit
                override fun observeVacancyInbox(): Observable<Boolean> = Observable.just(false)
            })
        },
    )
    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun tearDown() {
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        app.close()
    }

    @Test
    fun `a negotiation's chat shows the server's messages, and the message typed is sent and shown as the applicant's`() {
        val store = app.server.store
        store.addChat("42", "Acme")
        store.addChatParticipant("42", "e1", "Anna")
        store.addChatMessage("42", "e1", "We invite you to an interview", createdAt = 1_000)
        val params = ChatParams("42", "negotiation-7", HhtmContext.CHAT_LIST, ChatType.NEGOTIATION)
        val activity = activityController.setup().get()

        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ApplicantNegotiationChatFacade().api().createFragment(params), "chat").commitNow()
        val tree = ComposeTestTree(activity)
        tree.settle { tree.nodes().any { it.text() == "We invite you to an interview" } }
        assertTrue(tree.nodes().mapNotNull { it.text() }.toString(), tree.nodes().any { it.tag() == "chat_message" && it.text() == "We invite you to an interview" })

        tree.nodes().single { it.tag() == "chat_input" }.config[SemanticsActions.SetText].action!!(AnnotatedString("Thank you, I will come"))
        tree.settle { tree.nodes().single { it.tag() == "chat_send" }.config.getOrNull(SemanticsProperties.Disabled) == null }
        tree.nodes().single { it.tag() == "chat_send" }.config[SemanticsActions.OnClick].action!!()
        tree.settle { tree.nodes().any { it.tag() == "chat_my_message" } }

        assertEquals(listOf("We invite you to an interview", "Thank you, I will come"), store.chatMessages("42")!!.first.map { it.text })
        assertEquals(listOf("Thank you, I will come"), tree.nodes().filter { it.tag() == "chat_my_message" }.map { it.text() })
    }

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)
}
