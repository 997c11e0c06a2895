/*
 * Runs the chat loader feature against a local ApplicantServer. A NegotiationRepository over the
 * network builder does the loading, and RecordingDeps passes the feature's two loads to it and
 * records every chat the feature asks to open. setUp binds a schedulers provider and the deps into
 * "AppScope", then adds and signs in a user. The test adds negotiations to the server store, then
 * attaches each loader fragment to a fresh activity and reads its text. Teardown resets Toothpick,
 * clears the host property and closes the server.
 */
package ru.hh.chat_loader

import app.apiconfig.ServerAppScope
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import location.optional.Optional
import negotiation.NegotiationItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import ru.hh.chat_loader.facade.ChatLoaderDeps
import ru.hh.chat_loader.facade.ChatLoaderFeatureFacade
import ru.hh.chat_loader.presentation.model.ChatLoaderParams
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.page.Page
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ChatLoaderTest {

    /**
     * The host property is set when the test object is built, before setUp creates the repository.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    /**
     * Shared by every fragment in a test, so it collects the opened chats of all of them in order.
     */
    private val opened = mutableListOf<ChatInfo>()

    @Before
    fun setUp() {
        val repository = NegotiationRepository(
            NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
        )
        Toothpick.openScope("AppScope").installModules(module {
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            bind<ChatLoaderDeps>().toInstance(RecordingDeps(repository))
        })
        server.store.addUser(ServerStore.User(id = "7", login = "user", password = "secret"))
        server.store.signIn("user", "secret")
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the loader opens the chat of the resume's response to a vacancy, and says when a response has none`() {
        // Both responses are to vacancy "v1", and only the one from resume "r1" has a chat. A
        // lookup by vacancy alone cannot tell them apart, so the resume must match too.
        server.store.addNegotiation(ServerStore.Negotiation("n2", vacancyId = "v1", resumeId = "r2"))
        server.store.addNegotiation(ServerStore.Negotiation("n1", vacancyId = "v1", resumeId = "r1", chatId = "c1"))
        val api = ChatLoaderFeatureFacade().api()

        // Resume "r1" finds response "n1", so its chat "c1" is opened and the fragment keeps its
        // loading text.
        assertEquals("Finding the chat…", shownText(api.chatLoaderFragment(ChatLoaderParams.LoadByResumeVacancy("r1", "v1"))))
        assertEquals(listOf(ChatInfo("c1")), opened)

        val noChat = "There is no chat for this response"
        // A response without a chat, found by resume or by its own id, and a resume with no
        // response at all all show the same text. The list of opened chats does not change.
        assertEquals(noChat, shownText(api.chatLoaderFragment(ChatLoaderParams.LoadByResumeVacancy("r2", "v1"))))
        assertEquals(noChat, shownText(api.chatLoaderFragment(ChatLoaderParams.LoadByNegotiation("n2"))))
        assertEquals(noChat, shownText(api.chatLoaderFragment(ChatLoaderParams.LoadByResumeVacancy("r3", "v1"))))
        assertEquals(listOf(ChatInfo("c1")), opened)
    }

    /**
     * Each fragment gets its own activity. commitNow attaches it at once, and idling delivers the
     * loading results. The finally block destroys the activity even when reading the text fails,
     * then idles again so its teardown work runs.
     */
    private fun shownText(fragment: Fragment): String {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            // The fragment's root view must be a TextView, or the cast fails.
            return (fragment.requireView() as TextView).text.toString()
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * An inner class so it can add to the test's opened list.
     */
    private inner class RecordingDeps(private val repository: NegotiationRepository) : ChatLoaderDeps {
        override fun loadVacancyPage(vacancyId: String): Single<Page<NegotiationItem>> = repository.loadVacancyPage(vacancyId)
        override fun loadChatInfo(negotiationId: String): Single<Optional<ChatInfo>> = repository.loadChatInfo(negotiationId)
        override fun openChatFromInfo(chatInfo: ChatInfo) {
            opened.add(chatInfo)
        }
    }
}
