/*
 * Checks FullResumeInfo.isAutoUpdateLocked two ways. The first test reads resumes through
 * FullResumeInfoStore, which is built on a ServerApi whose in-process server store holds them. The
 * second test builds FullResumeInfo values by hand and varies them with copy. In the server test
 * only the publish call separates the locked resume from the unlocked one. The hand-built test
 * switches one condition at a time away from a locked baseline.
 */
package app.resume.publish3

import app.apiconfig.ServerApi
import java.util.Date
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.pay_service.BrileVo
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class ResumePublishCheckerTest {

    private val api = ServerApi()
    private val server = api.server

    private val store = FullResumeInfoStore(
        api.builder
    )

    /**
     * Closes the ServerApi after every test, so the server it started does not outlive the test.
     */
    @After
    fun tearDown() = api.close()

    @Test
    fun `a resume just published on the server can't be raised again, one not yet published can`() {
        server.store.addResume(ServerStore.Resume("r1", "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.addResume(ServerStore.Resume("r2", "Cook", updatedAt = "2026-12-01T10:00:00+0300"))
        // Both resumes share the same update time, so publishing r1 alone is what should set its
        // lock.
        server.store.publishResume("r1")

        assertTrue(store.getFullResumeInfo("r1").blockingGet().isAutoUpdateLocked())
        assertFalse(store.getFullResumeInfo("r2").blockingGet().isAutoUpdateLocked())
    }

    @Test
    fun `only an active auto update service lifts the lock, and a blocked or updatable resume is never locked`() {
        // The assertions below expect this baseline to be locked: it is published and not allowed
        // to publish or update.
        val locked = FullResumeInfo(Date(0), id = "r1", status = ResumeStatus.PUBLISHED, canPublishOrUpdate = false)
        val autoUpdate = BrileVo(BrileVoType.AUTO_UPDATE, "Auto update", active = true, expires = null)

        // Each copy changes one field from the locked baseline, so each assertion shows the effect
        // of that field alone.
        assertFalse(locked.copy(veldeRa = listOf(autoUpdate)).isAutoUpdateLocked())
        assertTrue(locked.copy(veldeRa = listOf(autoUpdate.copy(active = false))).isAutoUpdateLocked())
        assertFalse(locked.copy(status = ResumeStatus.BLOCKED).isAutoUpdateLocked())
        assertFalse(locked.copy(canPublishOrUpdate = true).isAutoUpdateLocked())
    }
}
