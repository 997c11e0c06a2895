package ru.hh.applicant.feature.chat.chat_screen

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import applicantchat.ApplicantChatDeps
import com.github.terrakok.modo.stack.StackScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plugin.FragmentPlugin
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.chat.chat_screen.facade.ApplicantChatFacade
import ru.hh.applicant.feature.chat.chat_screen.presentation.ui.ApplicantChatScreen
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.modo.ModoFragmentPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ApplicantChatFacadeTest {

    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun tearDown() {
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
    }

    @Test
    fun `a chat opened through the facade shows the chat screen for its params inside the chat scope`() {
        // The app scope is not assembled here: the deps the mediator binds there are given directly.
        Toothpick.openScope("AppScope").installModules(module {
            bind<ApplicantChatDeps>().toInstance(object : ApplicantChatDeps {
                override fun getChannelName(): String = "Chats"
            })
        })
        val params = ChatParams("42", "negotiation-7", HhtmContext.CHAT_LIST)

        val fragment = ApplicantChatFacade().api().createFragment(params) as BaseFragment
        activityController.setup().get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "chat").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).measureAndLayoutForTest()

        val stack = (fragment.modoPlugin().rootScreen!!.screen as StackScreen).navigationState.stack
        val chatScreen = stack.single() as ApplicantChatScreen
        assertEquals(params, chatScreen.chatParams)
        val screenScopeName = "SCREEN_SCOPE_${chatScreen.screenKey.value}"
        assertTrue(Toothpick.isScopeOpen(screenScopeName))
        assertEquals("ApplicantChatScope", Toothpick.openScope(screenScopeName).parentScope.name)
    }

    @Suppress("UNCHECKED_CAST")
    private fun BaseFragment.modoPlugin(): ModoFragmentPlugin<*> {
        val field = BaseFragment::class.java.getDeclaredField("plugins").apply { isAccessible = true }
        return (field.get(this) as List<FragmentPlugin>).filterIsInstance<ModoFragmentPlugin<*>>().single()
    }
}
