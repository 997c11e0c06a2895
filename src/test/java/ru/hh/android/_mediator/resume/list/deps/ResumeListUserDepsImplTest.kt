/*
 * Checks how ResumeListUserDepsImpl derives search state from the user that UserInteractor holds,
 * and how a refreshed user maps to the applicant model. Both live in a user scope backed by an
 * in-process ApplicantServer. Statuses set on the interactor and users fetched by refreshUser both
 * feed the deps. tearDown closes that scope and stops the server after each test.
 */
package ru.hh.android._mediator.resume.list.deps

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.core.user.domain.model.UserStatuses
import server.ApplicantServer
import server.ServerStore
import usermapping.toApplicantUser

@RunWith(RobolectricTestRunner::class)
class ResumeListUserDepsImplTest {

    private val server = ApplicantServer().start()
    private val scope = openUserScope(SCOPE, server)
    private val user = scope.getInstance(UserInteractor::class.java)
    private val deps = scope.getInstance(ResumeListUserDepsImpl::class.java)

    @After
    fun tearDown() = closeUserScope(SCOPE, server)

    @Test
    fun `the applicant searches only while signed in with a searching status`() {
        val searchEnabled = deps.observeSearchEnabled().test()
        user.setStatuses(UserStatuses(GartaTra("active_search", "Actively looking")))
        // While no user is signed in, a searching status alone leaves isSearchActive false.
        assertFalse(deps.isSearchActive)

        // The signed-in user comes with the status the server holds.
        server.store.addJobSearchStatus("active_search", "Actively looking")
        server.store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret", jobSearchStatusId = "active_search"))
        server.store.signIn("anna", "secret")
        user.refreshUser().blockingAwait()
        assertTrue(deps.isSearchActive)

        user.setStatuses(UserStatuses(GartaTra("not_looking_for_job", "Not looking")))
        assertFalse(deps.isSearchActive)
        // The recorded sequence is one false before sign-in, then true once the user loads, then
        // false after the status change.
        searchEnabled.assertValues(false, true, false)
    }

    @Test
    fun `the signed-in user's counters and resumes come from the server`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
        server.store.signIn("anna", "secret")
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-01-01", newViews = 3))
        server.store.addResume(ServerStore.Resume(id = "r2", title = "Cook", updatedAt = "2026-01-02"))
        server.store.addNegotiation(ServerStore.Negotiation(id = "n1", vacancyId = "v1", resumeId = "r2"))

        user.refreshUser().blockingAwait()

        val applicant = user.user.toApplicantUser()!!
        // The one negotiation counts as one. Of the two resumes only r1 has new views, so one
        // counts as updated. Resumes are listed r2 before r1, the reverse of the order they were
        // added.
        assertEquals(1, applicant.negotiationsCount)
        assertEquals(1, applicant.updatedResumesCount)
        assertEquals(listOf("r2", "r1"), applicant.resumes)
    }

    private companion object {
        const val SCOPE = "ResumeListUserDepsImplTest"
    }
}
