/*
 * Drives ChatPushRepository with hand-built push bundles and checks what Robolectric's
 * notification manager shows. The repository comes from a Toothpick scope that supplies the
 * context, resources, a notification icon and a channel name. The scope also supplies a proxy
 * navigator that records each chat id it is asked to open. The tests cover a normal chat push, a
 * chat whose pushes are suppressed for a while, and pushes the repository must decline by
 * returning false.
 */
package ru.hh.shared.core.chat.chat_screen.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import chat.screen.api.ChatNavigator
import chatpush.ChatPushDeps
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.push.notification_ui.NotificationIconProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ChatPushRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<String>()

    // The chat screen's navigator; only the chat intent is asked of it here.
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatNavigator::class.java)) { _, method, args ->
        if (method.name == "createChatIntent") {
            // Records the chat id passed as the first argument and answers with a view intent for
            // this package, so the notification has an intent to open.
            opened += args[0] as String
            Intent(Intent.ACTION_VIEW).setPackage(context.packageName)
        } else {
            null
        }
    } as ChatNavigator

    private val repository: ChatPushRepository = Toothpick.openScope("ChatPushTest").apply {
        installModules(
            module {
                bind<Context>().toInstance(context)
                bind<ResourceSource>().toInstance(ResourceSourceImpl(context))
                bind<ChatNavigator>().toInstance(navigator)
                bind<NotificationIconProvider>().toInstance(object : NotificationIconProvider {
                    override fun getIconRes(): Int = android.R.drawable.stat_notify_chat
                })
                bind<ChatPushDeps>().toInstance(object : ChatPushDeps {
                    override fun getChannelName(): String = "Chats"
                })
            }
        )
    }.getInstance(ChatPushRepository::class.java)

    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun tearDown() {
        Toothpick.closeScope("ChatPushTest")
    }

    /**
     * Builds the bundle a push arrives as: the message text and a JSON params string. With chatId
     * 42 the params read {"notificationId":"chat_new_message","chatId":"42"}, and with a null
     * chatId the chatId key is left out entirely.
     */
    private fun push(chatId: String?, notificationId: String = "chat_new_message", message: String? = "Hello") = Bundle().apply {
        putString("message", message)
        putString("params", """{"notificationId":"$notificationId"${chatId?.let { ""","chatId":"$it"""" } ?: ""}}""")
    }

    @Test
    fun `a chat push shows the message under the chat's tag and opens that chat`() {
        assertTrue(repository.handlePush(push("42")))

        val shown = notifications.allNotifications.single()
        assertEquals("Hello", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals("Chats", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The notification is tagged with the chat id, which keeps notifications of different
        // chats apart.
        assertEquals("42", notifications.activeNotifications.single().tag)
        assertEquals(listOf("42"), opened)
    }

    @Test
    fun `pushes of a suppressed chat are taken but not shown until it is released`() {
        repository.addSuppressedChat("42")
        // A suppressed chat's push still returns true, so it is not passed on, yet nothing is
        // shown.
        assertTrue(repository.handlePush(push("42")))
        assertEquals(0, notifications.allNotifications.size)

        repository.removeSuppressedChat("42")
        assertTrue(repository.handlePush(push("42", message = null)))
        // A null message is shown as empty text rather than failing.
        assertEquals("", notifications.allNotifications.single().extras.getString(NotificationCompat.EXTRA_TEXT))
    }

    @Test
    fun `a push of another kind, or without a chat, is left to others`() {
        assertFalse(repository.handlePush(push("42", notificationId = "autosearch")))
        assertFalse(repository.handlePush(push(chatId = null)))
        // Params that are not JSON are declined rather than throwing.
        assertFalse(repository.handlePush(Bundle().apply { putString("params", "not json") }))
        assertEquals(0, notifications.allNotifications.size)
    }
}
