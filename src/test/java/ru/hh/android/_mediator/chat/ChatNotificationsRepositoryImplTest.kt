/*
 * Builds ChatNotificationsRepositoryImpl over the settings repository, converters and cache
 * validator, with a test NetworkApi behind them. It checks what the chat sees of the vacancy inbox
 * subscription and what turning notifications off sends to the server. repositoryOver opens the
 * scope the settings API is bound in, and tearDown resets the scope tree so each test binds its
 * own settings.
 */
package ru.hh.android._mediator.chat

import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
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
import ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsApi
import ru.hh.shared.core.cache_validator.DateFactory
import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class ChatNotificationsRepositoryImplTest {

    /**
     * Answers settings from its current fields and counts writes. getSettings uses fromCallable,
     * so each fetch reads inboxEnabled anew and sees earlier writes.
     */
    private class Server(var inboxEnabled: Boolean, val hasInbox: Boolean = true) : NetworkApi {
        var writes = 0

        override fun getSettings(): Single<NotificationSettingsNetwork> = Single.fromCallable {
            val inbox = NotificationSettingSubscriptionNetwork(id = "hh_applicant_vacancy_inbox", enabled = inboxEnabled)
            val invitation = NotificationSettingSubscriptionNetwork(id = "hh_applicant_invitation", enabled = true)
            // Returns one push setting. The invitation subscription is always enabled, and the
            // inbox subscription is present only when hasInbox is true.
            NotificationSettingsNetwork(
                listOf(NotificationSettingNetwork(id = "push", subscriptions = listOfNotNull(invitation, inbox.takeIf { hasInbox })))
            )
        }

        override fun setSubscription(settingId: String, subscriptionId: String, enabled: Boolean): Completable =
            Completable.fromAction {
                // Every call counts as a write, but only the push and inbox pair changes
                // inboxEnabled.
                writes++
                if (settingId == "push" && subscriptionId == "hh_applicant_vacancy_inbox") inboxEnabled = enabled
            }
    }

    /**
     * Reports the system notification switch as the given flag. clearNotifications does nothing.
     */
    private class SystemNotifications(private val enabled: Boolean) : NotificationUiManager {
        override fun clearNotifications() = Unit
        override fun isEnabled(): Boolean = enabled
    }

    private fun repositoryOver(server: Server, systemEnabled: Boolean = true): ChatNotificationsRepositoryImpl {
        // The cache and its validator both take dates from this one DateFactory.
        val clock = DateFactory()
        val settings = NotificationSettingsRepositoryCached(
            NotificationSettingsRepositoryImpl(
                server,
                NotificationSettingNetworkConverter(NotificationSettingConverter(NotificationSettingSubscriptionConverter())),
            ),
            NotificationSettingsCacheValidator(clock),
            clock,
        )
        // The settings feature's scope, as its facade finds it open under the app scope.
        Toothpick.openScopes("AppScope", "NotificationSettingsScope")
            .installModules(module { bind<NotificationSettingsApi>().toInstance(NotificationSettingsApi(settings)) })
        return ChatNotificationsRepositoryImpl(SystemNotifications(systemEnabled))
    }

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun `the chat sees the vacancy inbox after a refresh and turning notifications off reaches the server`() {
        val server = Server(inboxEnabled = true)
        val repository = repositoryOver(server)

        val inbox = repository.observeVacancyInbox().test()
        // The first value, false, comes before any settings are known. true follows from the
        // server's enabled inbox.
        inbox.assertValues(false, true)

        // Turning notifications off must reach the server and make the inbox emit false.
        repository.disableNotifications().test().assertComplete()

        assertFalse(server.inboxEnabled)
        inbox.assertValues(false, true, false)
        // isNotificationsEnabled still answers true here. It follows the system switch given to
        // repositoryOver, not the inbox.
        assertTrue(repository.isNotificationsEnabled())
    }

    @Test
    fun `turning off before any settings are loaded, or without an inbox, sends nothing`() {
        val server = Server(inboxEnabled = true, hasInbox = false)
        val repository = repositoryOver(server, systemEnabled = false)

        // Nothing is loaded yet, so this call has no inbox to turn off. After refreshSettings the
        // settings still hold no inbox, so the second call has nothing to send either.
        repository.disableNotifications().test().assertComplete()
        repository.refreshSettings()
        repository.disableNotifications().test().assertComplete()

        assertEquals(0, server.writes)
        // With systemEnabled false, isNotificationsEnabled answers false, matching the system
        // switch.
        assertFalse(repository.isNotificationsEnabled())
    }
}
