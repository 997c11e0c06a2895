/*
 * Tests ResumeListResumeDepsImpl against an in-process ApplicantServer. The deps are resolved from
 * a named Toothpick scope whose API modules point at the server through a system property. A
 * singleton RootNavigationDispatcher in that scope lets the test read the results the deps post. A
 * successful call changes the server's store and emits on the titles and result streams, while a
 * failing call emits a failure. tearDown closes the scope, clears the property and stops the
 * server.
 */
package ru.hh.android._mediator.resume.list.deps

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import requestcodes.RequestCodeIds
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ResumeListResumeDepsImplTest {

    private val server = ApplicantServer().start()

    private val scope: Scope = Toothpick.openScope(SCOPE).apply {
        // The property is set in the scope's initialiser, before the API modules are installed and
        // before deps is resolved.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class))
        installModules(module { bind<RootNavigationDispatcher>().singleton() })
    }

    private val deps = scope.getInstance(ResumeListResumeDepsImpl::class.java)

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a published or deleted resume changes on the server and is reported to the list and the app`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-01-01"))
        server.store.addResume(ServerStore.Resume(id = "r2", title = "Cook", updatedAt = "2026-01-02"))
        val changed = deps.observeResumeTitles().test()
        val results = scope.getInstance(RootNavigationDispatcher::class.java).observeResults().test()

        // await blocks until each Completable ends, so the store checks below run after both calls
        // have reached the server.
        deps.publishResume("r1").test().await().assertComplete()
        deps.deleteResume("r2").test().await().assertComplete()

        assertEquals("published", server.store.resume("r1")?.status)
        assertNull(server.store.resume("r2"))
        changed.assertValues("r1", "r2")
        results.assertValues(RequestCodeIds.RESUME_PROFILE to "r1", RequestCodeIds.RESUME_PROFILE to "r2")
    }

    @Test
    fun `a resume the server does not hold fails the call and comes out as a failure`() {
        val failures = deps.observeFailures().test()

        // assertNotComplete after await means the call ended in an error. That single error must
        // surface as exactly one failure value.
        deps.deleteResume("missing").test().await().assertNotComplete()

        assertEquals(1, failures.values().size)
        assertTrue(deps.observeResumeTitles().test().values().isEmpty())
    }

    private companion object {
        const val SCOPE = "ResumeListResumeDepsImplTest"
    }
}
