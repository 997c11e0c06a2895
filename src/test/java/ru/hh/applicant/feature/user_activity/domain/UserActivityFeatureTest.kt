/*
 * Tests the user activity feature against the test server through its states: content after start
 * and after a reload, an error when the server is down, and hidden for a guest. The server starts
 * with a signed-in user; the scope holds RxModule, ApiConstants, the feature's dependencies and
 * UserActivityModule. Each test takes a new feature from the scope and polls its state with
 * awaitState, which drains the main looper between checks.
 */
package ru.hh.applicant.feature.user_activity.domain

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.android.feature.root.fake
import ru.hh.applicant.feature.user_activity.facade.UserActivityDependencies
import ru.hh.applicant.feature.user_activity.facade.UserActivityModule
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.RxModule
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class UserActivityFeatureTest {

    /**
     * The user is signed in by default, so the tests that need a guest or a failure change this
     * themselves.
     */
    private val server = ApplicantServer().start().apply {
        store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        store.signIn("me", "pw")
    }

    /**
     * Declared after server, whose host it reads while the scope is set up.
     */
    private val scope = Toothpick.openScope("UserActivityScope").apply {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        installModules(
            RxModule(),
            module {
                bind<ApiConstants>().toInstance(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
                bind<UserActivityDependencies>().toInstance(fake<UserActivityDependencies>())
            },
            UserActivityModule(),
        )
    }

    @After
    fun tearDown() {
        Toothpick.closeScope("UserActivityScope")
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the activity comes from the server when the feature starts, and again on reload`() {
        server.store.activityValue = 42
        val feature = scope.getInstance(UserActivityFeature::class.java)
        // Waits until the feature leaves Loading, then expects content with the value the server
        // returned.
        assertEquals(UserActivityFeature.State.Content(42), feature.awaitState { it !is UserActivityFeature.State.Loading })

        server.store.activityValue = 55
        // The reload is sent while the state shows 42; the wait below ends only when 55 appears.
        feature.accept(UserActivityFeature.Wish.Reload(null, null))
        assertEquals(UserActivityFeature.State.Content(55), feature.awaitState { it == UserActivityFeature.State.Content(55) })
        // The server records requests as method and path strings; exactly two entries means one
        // load at start and one on reload.
        assertEquals(listOf("GET /applicant/activity", "GET /applicant/activity"), server.store.requests.toList())
    }

    @Test
    fun `a failed load shows the error state, which stays visible for a retry`() {
        // Closed before the feature exists, so its very first load fails.
        server.close()
        val feature = scope.getInstance(UserActivityFeature::class.java)

        val state = feature.awaitState { it !is UserActivityFeature.State.Loading }
        assertTrue(state is UserActivityFeature.State.Error)
        // The error state must stay visible so it can offer a retry.
        assertTrue(state.isVisible())
    }

    @Test
    fun `a guest's activity, which the server refuses, is hidden`() {
        // Signed out, so the server refuses the activity request and the state must become Hidden
        // rather than Error.
        server.store.signOut()
        val feature = scope.getInstance(UserActivityFeature::class.java)

        assertEquals(UserActivityFeature.State.Hidden, feature.awaitState { it !is UserActivityFeature.State.Loading })
    }

    /**
     * Up to 200 rounds, each draining the main looper and then checking, with 10 ms sleeps, about
     * 2 s in all; if the check never passes it returns the last state, so the assertion shows what
     * was reached.
     */
    private fun UserActivityFeature.awaitState(done: (UserActivityFeature.State) -> Boolean): UserActivityFeature.State {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state)) return state
            Thread.sleep(10)
        }
        return state
    }
}
