/*
 * Tests the full resume store against a local server: loading a resume by id, keeping it,
 * reloading it and clearing it. The store's per-resume state is observed as a stream of Resource
 * values and is also read directly from its state map.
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
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class FullResumeInfoStoreTest {

    private val api = ServerApi()
    private val server = api.server

    private val store = FullResumeInfoStore(
        api.builder
    )

    @After
    fun tearDown() = api.close()

    @Test
    fun `a resume loads by id once, is kept, and a reload brings its changes`() {
        server.store.addResume(ServerStore.Resume("r1", "Driver", updatedAt = "2026-12-01T10:00:00+0300", totalViews = 10, newViews = 3))
        // Subscribing first records every state; the first three are Empty, Loading and Success
        // for the first load.
        val states = store.observeById("r1").test()
        states.awaitCount(3)

        val kept = store.getFullResumeInfo("r1").blockingGet()
        assertEquals("Driver", kept.title)
        assertEquals(10 to 3, kept.totalViews to kept.newViews)
        // The read is served from the kept resume, so the server saw one request.
        assertEquals(1, server.store.requests.count { it == "GET /resumes/r1" })

        server.store.addResume(ServerStore.Resume("r1", "Bus driver", updatedAt = "2026-12-02T10:00:00+0300"))
        store.reloadResume("r1", isRefresh = true)
        states.awaitCount(5)
        assertEquals(listOf("Empty", "Loading", "Success", "Loading", "Success"), states.values().map { it.javaClass.simpleName })
        // During the reload's Loading the old resume is still carried.
        assertEquals("Driver", states.values()[3].data?.title)
        val last = states.values().last() as Resource.Success
        assertEquals("Bus driver", last.value.title)
        assertTrue(last.isRefresh)
    }

    @Test
    fun `an unknown resume leaves a failure, and clear forgets every resume`() {
        server.store.addResume(ServerStore.Resume("r1", "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        store.getFullResumeInfo("r1").blockingGet()

        // r9 is unknown to the server: the call errors within five seconds and the store keeps a
        // Failure for it.
        store.getFullResumeInfo("r9").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertError(Exception::class.java)
        assertTrue(store.state.resumes["r9"] is Resource.Failure)

        store.clear()
        assertTrue(store.state.resumes.isEmpty())
        // After clear the kept resume is gone, so this read asks the server again.
        store.getFullResumeInfo("r1").blockingGet()
        assertEquals(2, server.store.requests.count { it == "GET /resumes/r1" })
    }
}
