/*
 * Tests the cached repository, the facade api and the MVI feature together, against a hand-written
 * NetworkApi and a settable clock, with no network or Android. Server serves one "push" setting
 * whose inbox flag follows earlier setSubscription calls; it can be made to fail every call, and
 * it counts getSettings calls. Clock lets a test move time past the cache validator's lifetime.
 * All tests build on the same repository instance, so the api and any feature built here read and
 * write one cache. ServerAppScope.Trampoline keeps the feature synchronous, except in the last
 * test, which waits for another thread.
 */
package ru.hh.applicant.feature.notification_settings

import app.apiconfig.ServerAppScope
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import news.NotificationSettingsNews
import ru.hh.applicant.core.model.notification_settings.NotificationSettingsSubscriptionId.HH_APPLICANT_VACANCY_INBOX
import ru.hh.applicant.feature.notification_settings.data.NotificationSettingsApi as NetworkApi
import ru.hh.applicant.feature.notification_settings.data.converter.NotificationSettingNetworkConverter
import ru.hh.applicant.feature.notification_settings.data.model.NotificationSettingNetwork
import ru.hh.applicant.feature.notification_settings.data.model.NotificationSettingSubscriptionNetwork
import ru.hh.applicant.feature.notification_settings.data.model.NotificationSettingsNetwork
import ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryCached
import ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryImpl
import ru.hh.applicant.feature.notification_settings.data.utils.NotificationSettingsCacheValidator
import ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingConverter
import ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingSubscriptionConverter
import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingId
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsAction
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsState
import ru.hh.applicant.feature.notification_settings.domain.mvi.feature.NotificationSettingsFeature
import ru.hh.applicant.feature.notification_settings.domain.utils.subscriptionsFor
import ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsApi
import ru.hh.shared.core.cache_validator.DateFactory

class NotificationSettingsTest {

    private class Server : NetworkApi {
        /**
         * Value reported for the inbox by the next getSettings. Only setSubscription for
         * push/inbox changes it.
         */
        var inboxEnabled = true
        /**
         * While true, both getSettings and setSubscription fail with "offline".
         */
        var failing = false
        /**
         * Counts getSettings calls only, including failed ones, and not setSubscription.
         */
        var calls = 0

        override fun getSettings(): Single<NotificationSettingsNetwork> {
            calls++
            if (failing) return Single.error(IllegalStateException("offline"))
            return Single.just(
                NotificationSettingsNetwork(
                    listOf(
                        NotificationSettingNetwork(
                            id = "push",
                            subscriptions = listOf(
                                NotificationSettingSubscriptionNetwork(id = "hh_applicant_invitation", enabled = true),
                                NotificationSettingSubscriptionNetwork(id = "hh_applicant_vacancy_inbox", enabled = inboxEnabled),
                            ),
                        )
                    )
                )
            )
        }

        override fun setSubscription(settingId: String, subscriptionId: String, enabled: Boolean): Completable {
            if (failing) return Completable.error(IllegalStateException("offline"))
            // Any other setting or subscription id completes without changing anything.
            if (settingId == "push" && subscriptionId == "hh_applicant_vacancy_inbox") inboxEnabled = enabled
            return Completable.complete()
        }
    }

    private class Clock : DateFactory() {
        /**
         * Starts at the epoch; tests move it forward in whole minutes.
         */
        var now = Date(0)
        override fun now(): Date = now
    }

    private val server = Server()
    private val clock = Clock()
    /**
     * The validator and the cached repository read the same clock, so moving it changes both
     * expiry checks and stored times together.
     */
    private val repository = NotificationSettingsRepositoryCached(
            NotificationSettingsRepositoryImpl(
                server,
                NotificationSettingNetworkConverter(NotificationSettingConverter(NotificationSettingSubscriptionConverter())),
            ),
            NotificationSettingsCacheValidator(clock),
            clock,
        )
    private val api = NotificationSettingsApi(repository)

    @Test
    fun `the vacancy inbox is on as the last loaded settings say`() {
        // Nothing has been loaded yet, so the inbox reads as off.
        assertFalse(api.isSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX))
        // Subscribed before the load; assertValues(true) later shows no value was emitted before
        // the load.
        val observed = api.observeSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX).test()

        api.loadSettings().test().assertComplete()

        assertTrue(api.isSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX))
        observed.assertValues(true)
    }

    @Test
    fun `settings are asked again only once the cache lifetime has passed`() {
        // The first load, at time 0, is the server's first call.
        api.loadSettings().test().assertComplete()
        server.inboxEnabled = false

        // Four minutes later the cache still holds. The call count stays 1, and the inbox still
        // reads true although the server now says false.
        clock.now = Date(4 * 60_000L)
        api.loadSettings().test().assertComplete()
        assertEquals(1, server.calls)
        assertTrue(api.isSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX))

        // At six minutes the cache has expired. A second call fetches false, so the lifetime these
        // checks accept lies between four and six minutes.
        clock.now = Date(6 * 60_000L)
        api.loadSettings().test().assertComplete()
        assertEquals(2, server.calls)
        assertFalse(api.isSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX))
    }

    @Test
    fun `a failed load reports the error and keeps what was loaded`() {
        api.loadSettings().test().assertComplete()
        server.failing = true
        // Ten minutes is past the lifetime, so the next load goes to the failing server.
        clock.now = Date(10 * 60_000L)

        api.loadSettings().test().assertError(IllegalStateException::class.java)

        // The error did not clear the cache, so the earlier true is still read.
        assertTrue(api.isSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX))
    }

    @Test
    fun `the settings screen loads on attach and a toggle turns the subscription off on the server`() {
        val feature = NotificationSettingsFeature(repository, ServerAppScope.Trampoline)
        val inbox = api.observeSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX).test()

        feature.accept(NotificationSettingsAction.Attach)
        // With the trampoline, Attach has finished loading by the time accept returns, so the
        // state is already Loaded.
        val loaded = feature.state as NotificationSettingsState.Loaded
        assertEquals(2, loaded.subscriptionsFor(NotificationSettingId.PUSH).size)

        feature.accept(NotificationSettingsAction.ToggleSubscription("push", "hh_applicant_vacancy_inbox"))

        assertFalse(server.inboxEnabled)
        val toggled = (feature.state as NotificationSettingsState.Loaded).subscriptionsFor(NotificationSettingId.PUSH)
        // The order is invitation then inbox, as Server lists them; only the inbox turned off.
        assertEquals(listOf(true, false), toggled.map { it.isEnabled })
        // The api observer sees the feature's toggle because both use the same repository.
        inbox.assertValues(true, false)
    }

    @Test
    fun `a failed load shows the error, a failed toggle keeps the settings and says so`() {
        val feature = NotificationSettingsFeature(repository, ServerAppScope.Trampoline)
        // The recorder subscribes before any action, so no news is missed.
        val news = NotificationSettingsNewsRecorder(feature)
        server.failing = true
        feature.accept(NotificationSettingsAction.Attach)
        assertTrue(feature.state is NotificationSettingsState.Failed)

        server.failing = false
        // A reload while the server works is expected to bring the state to Loaded, which the
        // later cast relies on.
        feature.accept(NotificationSettingsAction.ReloadSettings())
        // The server fails again before the toggle, so the toggle's request fails.
        server.failing = true
        feature.accept(NotificationSettingsAction.ToggleSubscription("push", "hh_applicant_vacancy_inbox"))

        assertTrue(server.inboxEnabled)
        val subscriptions = (feature.state as NotificationSettingsState.Loaded).subscriptionsFor(NotificationSettingId.PUSH)
        assertEquals(listOf(true, true), subscriptions.map { it.isEnabled })
        // Exactly one news item is expected, the failed toggle; the failed load produced none.
        assertTrue(news.values.single() is NotificationSettingsNews.ToggleFailedNews)
    }

    @Test
    fun `settings loaded in the background reach the screen's state on the main scheduler`() {
        // Threads of RxJava's single scheduler are named starting with "RxSingleScheduler", which
        // the final check relies on.
        val main = io.reactivex.schedulers.Schedulers.single()
        // Only the background and main schedulers differ; every other method is delegated to the
        // trampoline.
        val feature = NotificationSettingsFeature(repository, object : ru.hh.shared.core.rx.SchedulersProvider by ServerAppScope.Trampoline {
            override fun backgroundScheduler() = io.reactivex.schedulers.Schedulers.io()
            override fun mainScheduler() = main
        })
        // Records the name of the thread that delivers each emitted state.
        val threads = io.reactivex.Observable.wrap(feature).map { Thread.currentThread().name }.test()

        feature.accept(NotificationSettingsAction.Attach)

        // Waits for the third emitted state and expects it delivered on the main scheduler's
        // thread; the name itself is the assertion message.
        threads.awaitCount(3)
        assertTrue(threads.values()[2], threads.values()[2].startsWith("RxSingleScheduler"))
    }

    private class NotificationSettingsNewsRecorder(feature: NotificationSettingsFeature) {
        val values = mutableListOf<NotificationSettingsNews>()

        init {
            // Collects every news item the feature emits from this point on.
            io.reactivex.Observable.wrap(feature.news).subscribe { values.add(it) }
        }
    }
}
