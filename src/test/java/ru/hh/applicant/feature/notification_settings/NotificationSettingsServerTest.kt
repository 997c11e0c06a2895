/*
 * Runs the notification settings feature through its Toothpick scope against an ApplicantServer
 * under Robolectric. Each test seeds the server store, then opens "AppScope" with a network
 * builder, immediate schedulers and a UrlHandler that opens nothing. It then resolves
 * NotificationSettingsFeature through NotificationSettingsFacade. Because every scheduler is the
 * trampoline, each accepted action has finished by the next line, so assertions follow accept
 * directly. tearDown resets Toothpick, clears the host property and closes the server, so the next
 * test starts with no open scope.
 */
package ru.hh.applicant.feature.notification_settings

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model.notification_settings.NotificationSettingsSubscriptionId.HH_APPLICANT_VACANCY_INBOX
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsAction
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsState
import ru.hh.applicant.feature.notification_settings.domain.mvi.feature.NotificationSettingsFeature
import ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsFacade
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import tortelio.UrlHandler

/** The notification settings screens' state and the facade over the server stand-in, as the app opens the feature's scope. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsServerTest {

    /**
     * JUnit builds a new instance for each test, so each test starts its own server. Its host is
     * published through API_HOST_PROPERTY before any scope is opened.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    private fun openFeature(): NotificationSettingsFeature {
        Toothpick.openScope("AppScope").installModules(
            module {
                bind<NetworkApiBuilder>().toInstance(
                    NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
                )
                // Immediate hands out one trampoline for every scheduler kind, so loads and
                // toggles run on the calling thread.
                bind<SchedulersProvider>().toInstance(Immediate)
                bind<UrlHandler>().toInstance(NoLinks)
            }
        )
        return NotificationSettingsFacade().scope.getInstance(NotificationSettingsFeature::class.java)
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `turning a subscription off reaches the server and shows off`() {
        // Signing in before the feature loads is what lets the load succeed; the guest test skips
        // this and expects Failed.
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        server.store.addNotificationSetting(
            ServerStore.NotificationSetting("push", linkedMapOf(HH_APPLICANT_VACANCY_INBOX.id to true, "hh_applicant_invitation" to true))
        )
        val feature = openFeature()
        // The observer subscribes before Attach, so it records the value after the load (true) and
        // after the toggle (false).
        val inbox = NotificationSettingsFacade().api.observeSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX).test()

        feature.accept(NotificationSettingsAction.Attach)
        feature.accept(NotificationSettingsAction.ToggleSubscription("push", HH_APPLICANT_VACANCY_INBOX.id))

        // Only the toggled subscription changes on the server; the invitation subscription stays
        // true.
        assertEquals(
            mapOf(HH_APPLICANT_VACANCY_INBOX.id to false, "hh_applicant_invitation" to true),
            server.store.notificationSettings().single().subscriptions,
        )
        val shown = (feature.state as NotificationSettingsState.Loaded).settings.single().subscriptions
        // Subscriptions are shown in the order the server stored them, so the inbox comes first
        // and is now off.
        assertEquals(listOf(false, true), shown.map { it.isEnabled })
        assertEquals(listOf(true, false), inbox.values())
    }

    @Test
    fun `a guest's settings fail to load and nothing is changed`() {
        // No user is added or signed in here, so the load is expected to fail.
        server.store.addNotificationSetting(ServerStore.NotificationSetting("push", mapOf(HH_APPLICANT_VACANCY_INBOX.id to true)))
        val feature = openFeature()

        feature.accept(NotificationSettingsAction.Attach)
        feature.accept(NotificationSettingsAction.ToggleSubscription("push", HH_APPLICANT_VACANCY_INBOX.id))

        // The state's toString is the failure message, so a wrong state shows up in the report.
        assertTrue(feature.state.toString(), feature.state is NotificationSettingsState.Failed)
        // Only the GET is recorded. After the failed load, the toggle sent no request to the
        // server.
        assertEquals(listOf("GET /notification_settings"), server.store.requests)
    }

    private object Immediate : SchedulersProvider {
        /**
         * The trampoline queues nested work and runs it on the current thread, keeping each action
         * synchronous.
         */
        private val now: Scheduler = Schedulers.trampoline()
        override fun mainScheduler() = now
        override fun backgroundScheduler() = now
        override fun io() = now
        override fun computation() = now
        override fun ui() = now
        override fun mainThread() = now
    }

    private object NoLinks : UrlHandler {
        override fun isAuthorized() = true
        override fun isAvailable() = true
        /**
         * Every URL is reported as unopenable, and openUrl does nothing.
         */
        override fun canOpenUrl(url: String) = false
        override fun openUrl(url: String, external: Boolean, needAutoLogin: Boolean) = Unit
    }
}
