/*
 * Tests MediatorBindingsModule in a user scope that talks to a local ApplicantServer holding one
 * user, "anna". Each test signs in and out through the real ApplicantAuthInteractor and checks
 * what the module's bindings return, emit or send to the server store. tearDown closes the scope
 * and stops the server.
 */
package ru.hh.android.di.module.mediator

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import server.ApplicantServer
import server.ServerStore
import vacancy.contracts.FavoriteStatus

@RunWith(RobolectricTestRunner::class)
class MediatorBindingsModuleTest {

    /**
     * JUnit builds a fresh instance for each test, so each test gets its own server, user, scope
     * and interactor.
     */
    private val server = ApplicantServer().start().apply {
        store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
    }
    /**
     * The module under test is installed on top of the user and auth modules that openUserScope
     * installs.
     */
    private val scope = openUserScope(SCOPE, server).apply { installModules(MediatorBindingsModule()) }
    private val auth = scope.getInstance(ApplicantAuthInteractor::class.java)

    @After
    fun tearDown() = closeUserScope(SCOPE, server)

    @Test
    fun `a signed-in user gets the key the server issued, an anonymous one an error without asking`() {
        val interactor = scope.getInstance(UserAutoLoginInteractor::class.java)
        auth.login("anna", "secret").blockingAwait()
        val key = interactor.loadAuthToken().blockingGet()
        // The token the interactor returns is the one and only autologin key the server issued.
        assertEquals(listOf(key), server.store.autologinKeys)

        auth.logout(force = true).blockingAwait()
        // The request count is taken after the logout, so the next assertion isolates the failing
        // call.
        val requests = server.store.requests.size
        // A signed-out user gets an IllegalStateException, and the unchanged count shows no
        // request was sent for it.
        interactor.loadAuthToken().test().assertError(IllegalStateException::class.java)
        assertEquals(requests, server.store.requests.size)
    }

    @Test
    fun `favorites are open while the user is signed in, each change told once`() {
        val favorite = scope.getInstance(FavoriteStatus::class.java)
        val changes = favorite.observeFavorite().test()

        auth.login("anna", "secret").blockingAwait()
        assertTrue(favorite.getFavorite())
        // A second login while already signed in adds no new value; only real changes are told.
        auth.login("anna", "secret").blockingAwait()
        auth.logout(force = true).blockingAwait()

        // The first false is the signed-out state emitted on subscribe, then true on login and
        // false on logout.
        changes.assertValues(false, true, false)
    }

    private companion object {
        const val SCOPE = "MediatorBindingsModuleTest"
    }
}
