/*
 * Tests UserInteractor in a user scope against a local ApplicantServer whose ServerStore holds the
 * data and records each request, SMS code and e-mail verification. signIn only marks a user signed
 * in on the server side, so the interactor learns of it on its next refresh or call. Tests block
 * on each Rx call; for a Completable, blockingGet returns the error it ended with (or null)
 * instead of throwing, which is how failures are checked.
 */
package ru.hh.android.di.module.user

import analytics.AnalyticsClient
import analytics.AnalyticsContext
import analytics.sendEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.core.user.domain.model.UserStatuses
import server.ApplicantServer
import server.ServerStore
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import userstate.UnauthorizedUser

@RunWith(RobolectricTestRunner::class)
class UserInteractorTest {

    private val server = ApplicantServer().start()
    private val scope = openUserScope(SCOPE, server)
    private val interactor = scope.getInstance(UserInteractor::class.java)

    @After
    fun tearDown() = closeUserScope(SCOPE, server)

    /**
     * Adds the user to the store and signs it in server-side only; the interactor is not told.
     */
    private fun signIn(user: ServerStore.User = ANNA) {
        server.store.addUser(user)
        assertTrue(server.store.signIn(user.login, user.password))
    }

    @Test
    fun `a guest until the server reports a signed-in user, whose crypted hhuid goes with analytics events`() {
        val events = mutableListOf<Map<String, Any?>>()
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) {
                events.add(data)
            }
        })
        val users = interactor.observeUser().test()

        // While no one is signed in on the server, a refresh leaves the user a guest.
        interactor.refreshUser().blockingAwait()
        assertEquals(UnauthorizedUser, interactor.user)
        assertNull(interactor.applicantUser)

        signIn()
        interactor.refreshUser().blockingAwait()

        assertEquals("u1", interactor.applicantUser?.value())
        assertTrue(interactor.hasNonEmptyValue())
        // observeUser emits on subscribe and on each refresh: a guest, a guest again, then the
        // signed-in user.
        assertEquals(listOf(UnauthorizedUser, UnauthorizedUser, interactor.user), users.values())
        AnalyticsContext.sendEvent("screen_shown", "main")
        // The analytics client records one event, whose hh_user is ANNA's hhidCrypted.
        assertEquals("crypted-u1", events.single()["hh_user"])
        // every interactor of the scope holds the same user
        assertEquals(interactor.user, scope.getInstance(UserInteractor::class.java).user)
    }

    @Test
    fun `the phone, job search status and resume count set are saved on submit and the statuses load back`() {
        server.store.addJobSearchStatus("active_search", "Actively looking")
        signIn()
        interactor.refreshUser().blockingAwait()

        interactor.setPhoneNumber("+79990001122")
        // The server knows "active_search" only because the test added that status first.
        interactor.setStatuses(UserStatuses(GartaTra("active_search", "Actively looking")))
        interactor.setResumeCount(2)
        // The setters only stage values; submitProfile sends the phone, status and resume count in
        // one go.
        interactor.submitProfile().blockingAwait()

        val saved = server.store.signedInUser()!!
        assertEquals("+79990001122", saved.phone)
        // A phone saved through the profile stays unconfirmed until the SMS step.
        assertFalse(saved.phoneConfirmed)
        assertEquals("active_search", saved.jobSearchStatusId)
        assertEquals(2, saved.resumesCount)

        interactor.setStatuses(UserStatuses())
        // After clearing the statuses locally, loadStatuses fetches them back from the server.
        interactor.loadStatuses().blockingAwait()
        interactor.setStatuses(UserStatuses(GartaTra("unknown", "?")))
        // An unknown status id is refused with an HttpException, and the server keeps the status
        // saved before.
        val refused = interactor.submitProfile().blockingGet()
        assertTrue(refused is HttpException)
        assertEquals("active_search", server.store.signedInUser()!!.jobSearchStatusId)
    }

    @Test
    fun `a phone is confirmed only with the SMS code sent to it, and a guest can't ask for one`() {
        interactor.setPhoneNumber("+79990001122")
        // While no one is signed in, the server refuses to send a code.
        assertTrue(interactor.requestSmsCode().blockingGet() is HttpException)

        signIn()
        // Confirming before any code was sent fails.
        assertTrue(interactor.confirmPhone("0000").blockingGet() is HttpException)

        interactor.requestSmsCode().blockingAwait()
        // The store records the code it sent to this number.
        val code = server.store.smsCode("+79990001122")!!
        assertEquals(4, code.length)
        // Picks a code that must differ from the real one: "1111", or "2222" if the real code is
        // "1111".
        assertTrue(interactor.confirmPhone(if (code == "1111") "2222" else "1111").blockingGet() is HttpException)
        assertFalse(server.store.signedInUser()!!.phoneConfirmed)
        interactor.confirmPhone(code).blockingAwait()

        assertTrue(server.store.signedInUser()!!.phoneConfirmed)
        // A code that has been used is removed, so it cannot confirm again.
        assertNull(server.store.smsCode("+79990001122"))
    }

    @Test
    fun `no request goes out for a phone step while no phone number is set`() {
        signIn()
        // Cleared so that only requests from this point on are counted.
        server.store.requests.clear()

        // With no phone number set, the step fails locally with IllegalStateException before any
        // request.
        assertTrue(interactor.requestSmsCode().blockingGet() is IllegalStateException)
        assertTrue(server.store.requests.isEmpty())
    }

    @Test
    fun `a verification mail is resent only after a first one, and only to a user with an e-mail`() {
        // First a user without an e-mail, for whom verification is refused.
        signIn(ANNA.copy(email = null))
        assertTrue(interactor.verifyEmail().blockingGet() is HttpException)

        signIn()
        // Resending before any first verification mail is refused.
        assertTrue(interactor.resendEmail().blockingGet() is HttpException)
        interactor.verifyEmail().blockingAwait()
        interactor.resendEmail().blockingAwait()
        // One entry for the first mail and one for the resend, both for u1.
        assertEquals(listOf("u1", "u1"), server.store.emailVerifications)
    }

    private companion object {
        const val SCOPE = "UserInteractorTest"
        val ANNA = ServerStore.User(id = "u1", login = "anna", password = "secret", email = "anna@example.com", hhidCrypted = "crypted-u1")
    }
}
