/*
 * Checks the resume profile as the old resume list reaches it. It runs against the test server's
 * app scope, with FullResumeInfoStore bound as a singleton. One test builds the profile screen's
 * fragment from a resume link. The other goes through the facade's API: it loads a resume, updates
 * it twice and then compares three things, namely the server's request log, the server's stored
 * resume and a fresh read of the resume.
 */
package ru.hh.applicant.feature.resume.profile

import app.apiconfig.ServerAppScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.presentation.ResumeFragment
import ru.hh.shared.core.model.resume.Salary
import server.ServerStore
import solrobex.ResumeNavigationScreen
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/** The resume profile as the old resume list and the skills gap reach it (NewResumeProfileExperiment off). */
@RunWith(RobolectricTestRunner::class)
class ResumeProfileFacadeTest {

    /**
     * FullResumeInfoStore is a singleton in this scope, so the read at the end sees the same store
     * that updateResume wrote to, not a new instance.
     */
    private val app = ServerAppScope(module { bind<FullResumeInfoStore>().singleton() })

    @After
    fun tearDown() = app.close()

    @Test
    fun `a resume opened from the old list shows the resume profile screen`() {
        // fromResumeList = true picks the old list's route to the profile.
        val fragment = ResumeNavigationScreen.ResumeProfileScreen("https://jobsite.example/resume/r1", fromResumeList = true)
            .createFragment()

        assertTrue(fragment.toString(), fragment is ResumeFragment)
    }

    @Test
    fun `a changed salary reaches the server and the kept resume, an unchanged resume sends nothing`() {
        // The resume must be on the server before getFullResume runs, because the facade loads it
        // from there.
        app.server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val api = ResumeProfileFacade().getApi()
        val resume = api.getFullResume("r1").blockingGet()

        // The old and new resumes are the same object here, so this call must not produce a PUT
        // request.
        api.updateResume(resume, resume).blockingAwait()
        api.updateResume(resume, resume.copy(positionInfo = resume.positionInfo.copy(salary = Salary(150000, "RUR"))))
            .blockingAwait()

        // Both updates ran, but only the salary change may reach the server. A count of 1 shows
        // that the identical pair was skipped.
        assertEquals(1, app.server.store.requests.count { it == "PUT /resumes/r1" })
        assertEquals(150000 to "RUR", app.server.store.resume("r1")?.salary)
        // A fresh getFullResume must return the new salary, which shows the update also reached
        // the kept resume.
        assertEquals(Salary(150000, "RUR"), api.getFullResume("r1").blockingGet().positionInfo.salary)
    }
}
