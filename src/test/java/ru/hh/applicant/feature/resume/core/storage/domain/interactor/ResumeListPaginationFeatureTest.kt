/*
 * Tests the paginated list of the signed-in user's resumes against a local server: the first load,
 * serving the kept list, a forced refresh, reset and failure. The feature's state is a stream of
 * Resource values, while the list and the current resume id are also read directly.
 */
package ru.hh.applicant.feature.resume.core.storage.domain.interactor

import app.apiconfig.ServerApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.Resource
import ru.hh.applicant.core.model.resume.ResumeStatus
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class ResumeListPaginationFeatureTest {

    private val api = ServerApi()
    /**
     * The list is the user's own, so a user is added and signed in before any resume request.
     */
    private val server = api.server.apply { store.run { addUser(ServerStore.User("u1", "me", "pw")); signIn("me", "pw") } }

    private val feature = ResumeListPaginationFeature(
        api.builder
    )

    @After
    fun tearDown() = api.close()

    @Test
    fun `resumes load from the server once, are kept, and a forced load brings the changes`() {
        server.store.addResume(ServerStore.Resume("r1", "Driver", "published", "2026-12-01T10:00:00+0300", totalViews = 5, similarVacancies = 3))
        server.store.addResume(ServerStore.Resume("r2", "Cook", "blocked", "2026-12-10T10:00:00+0300"))
        val states = feature.observeState().test()

        val loaded = feature.loadResumes().blockingGet()

        // r2 was updated later than r1 and comes first; r3, updated later still, tops the
        // refreshed list.
        assertEquals(listOf("r2", "r1"), loaded.map { it.resume.id })
        assertEquals(listOf(ResumeStatus.BLOCKED, ResumeStatus.PUBLISHED), loaded.map { it.resume.status })
        assertEquals(3, loaded[1].resume.similarVacanciesCount)
        assertEquals(5, loaded[1].statistics.viewsCount)
        // Every item carries the total count, 2, and the current id is the first item's.
        assertEquals(2, loaded[0].resumesCount)
        assertEquals("r2", feature.getCurrentResumeId())

        server.store.addResume(ServerStore.Resume("r3", "Welder", "not_published", "2026-12-12T10:00:00+0300"))
        // r3 is already on the server, yet a second load returns the kept list without another
        // request.
        assertEquals(loaded, feature.loadResumes().blockingGet())
        assertEquals(1, server.store.requests.count { it == "GET /resumes/mine" })

        feature.refreshResumes(isOnline = true).blockingAwait()
        assertEquals(listOf("r3", "r2", "r1"), feature.getResumes().map { it.resume.id })
        val kinds = states.values().map { it.javaClass.simpleName }
        assertEquals(listOf("Empty", "Loading", "Success", "Loading", "Success"), kinds)
        assertTrue((states.values().last() as Resource.Success).isRefresh)
    }

    @Test
    fun `a failed load leaves a failure and no kept resumes, and reset forgets them`() {
        server.store.addResume(ServerStore.Resume("r1", "Driver", "published", "2026-12-01T10:00:00+0300"))
        feature.loadResumes().blockingGet()
        feature.reset()
        assertTrue(feature.getResumes().isEmpty())

        // With the server closed the load errors; the state ends in Failure, no resumes are kept
        // and the current id is empty.
        server.close()
        feature.loadResumes().test().assertError(Exception::class.java)

        assertTrue(feature.observeState().blockingFirst() is Resource.Failure)
        assertTrue(feature.getResumes().isEmpty())
        assertEquals("", feature.getCurrentResumeId())
    }
}
