/*
 * Tests the negotiation list's API: reset clears the closed flag of the respond-more-often banner
 * and the job status banner's next show timestamp. Screen and refresh requests made through the
 * facade reach the list's events source as events, in call order.
 */
package ru.hh.applicant.feature.negotiation.list.facade

import android.content.Context
import communication.CommunicationModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.feature.negotiation.list.data.NegotiationJobStatusPrefStorage
import ru.hh.applicant.feature.negotiation.list.data.NegotiationListPrefsStorage
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class NegotiationListApiTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `on log out the list forgets the closed banner and when the status banner shows next`() {
        val listPrefs = NegotiationListPrefsStorage(app).apply { closeRespondMoreOftenBanner() }
        val statusPrefs = NegotiationJobStatusPrefStorage(app).apply { setNextShowTimestamp(42L) }

        NegotiationListApiImpl(listPrefs, statusPrefs, NegotiationListEventsSource()).reset()

        assertFalse(NegotiationListPrefsStorage(app).isRespondMoreOftenBannerClosed())
        // After reset, a fresh storage reads -1 instead of the 42 written before.
        assertEquals(-1L, NegotiationJobStatusPrefStorage(app).getNextShowTimestamp())
    }

    @After
    fun tearDown() {
        // Resets Toothpick after each test, so the AppScope opened in one test does not carry over
        // into another.
        Toothpick.reset()
    }

    @Test
    fun `the app's requests through the facade reach the list's events source in order`() {
        Toothpick.openScope("AppScope").installModules(module { bind<Context>().toInstance(app) }, CommunicationModule())
        // Subscribing before the two requests lets the test observer capture both events.
        val events = NegotiationListFacade().scope.getInstance(NegotiationListEventsSource::class.java).asObservable().test()

        NegotiationListFacade().api().showScreen()
        NegotiationListFacade().api.refreshList()

        events.assertValues(NegotiationListEvent.ShowScreen, NegotiationListEvent.RefreshList)
    }
}
