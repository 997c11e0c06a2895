package ru.hh.applicant.feature.negotiation.list.facade

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.feature.negotiation.list.data.NegotiationJobStatusPrefStorage
import ru.hh.applicant.feature.negotiation.list.data.NegotiationListPrefsStorage

@RunWith(RobolectricTestRunner::class)
class NegotiationListApiTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `on log out the list forgets the closed banner and when the status banner shows next`() {
        val listPrefs = NegotiationListPrefsStorage(app).apply { closeRespondMoreOftenBanner() }
        val statusPrefs = NegotiationJobStatusPrefStorage(app).apply { setNextShowTimestamp(42L) }

        NegotiationListApiImpl(listPrefs, statusPrefs).reset()

        assertFalse(NegotiationListPrefsStorage(app).isRespondMoreOftenBannerClosed())
        assertEquals(-1L, NegotiationJobStatusPrefStorage(app).getNextShowTimestamp())
    }
}
