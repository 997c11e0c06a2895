/*
 * Tests ApplicantAuthInteractor against a local ApplicantServer that holds one user, anna, whose
 * password is secret. Each test opens a user scope bound to the server and takes the interactor
 * from it; tearDown closes the scope with the same name and server.
 */
package ru.hh.applicant.feature.auth.core.logic.domain

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.shared.core.auth.domain.model.AuthState
import server.ApplicantServer
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class ApplicantAuthInteractorTest {

    private val server = ApplicantServer().start().apply {
        store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
    }
    private val scope = openUserScope(SCOPE, server)
    private val auth = scope.getInstance(ApplicantAuthInteractor::class.java)

    @After
    fun tearDown() = closeUserScope(SCOPE, server)

    @Test
    fun `signed in only after the service takes the password, each state change told once`() {
        val states = auth.observeAuthState().test()

        // blockingGet on the Completable returns the error, here an HttpException, instead of
        // throwing it.
        assertTrue(auth.login("anna", "wrong").blockingGet() is HttpException)
        assertFalse(auth.isAuthorized())

        auth.login("anna", "secret").blockingAwait()
        assertTrue(auth.isAuthorized())
        // A second sign-in while already signed in adds no state, as the assertValues below
        // requires.
        auth.login("anna", "secret").blockingAwait()

        states.assertValues(AuthState.Anonymous, AuthState.Authorized)
    }

    @Test
    fun `a refused sign-out keeps the user signed in unless it is forced`() {
        auth.login("anna", "secret").blockingAwait()
        // Ends the session on the server side, so the logout without force is refused.
        server.store.signOut()

        assertTrue(auth.logout(force = false).blockingGet() is HttpException)
        assertTrue(auth.isAuthorized())

        // The forced logout signs out locally despite the same refusal.
        auth.logout(force = true).blockingAwait()
        assertFalse(auth.isAuthorized())
    }

    @Test
    fun `availability and the new device check come from the sign-in service`() {
        // Both answers are set only on the server store, so the assertions show that the
        // interactor reads them from the service.
        server.store.authAvailable = false
        server.store.newDeviceConfirmation = true

        assertEquals(false, auth.getAuthAvailability().blockingGet().isAvailable)
        assertTrue(auth.needToLoadNewDeviceConfirmation().blockingGet())
    }

    private companion object {
        const val SCOPE = "ApplicantAuthInteractorTest"
    }
}
