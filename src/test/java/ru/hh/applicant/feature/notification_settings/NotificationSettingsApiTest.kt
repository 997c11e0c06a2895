package ru.hh.applicant.feature.notification_settings

import io.reactivex.Single
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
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
import ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsApi
import ru.hh.shared.core.cache_validator.DateFactory

class NotificationSettingsApiTest {

    private class Server : NetworkApi {
        var inboxEnabled = true
        var failing = false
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
    }

    private class Clock : DateFactory() {
        var now = Date(0)
        override fun now(): Date = now
    }

    private val server = Server()
    private val clock = Clock()
    private val api = NotificationSettingsApi(
        NotificationSettingsRepositoryCached(
            NotificationSettingsRepositoryImpl(
                server,
                NotificationSettingNetworkConverter(NotificationSettingConverter(NotificationSettingSubscriptionConverter())),
            ),
            NotificationSettingsCacheValidator(clock),
            clock,
        )
    )

    @Test
    fun `the vacancy inbox is on as the last loaded settings say`() {
        assertFalse(api.isSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX))
        val observed = api.observeSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX).test()

        api.loadSettings().test().assertComplete()

        assertTrue(api.isSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX))
        observed.assertValues(true)
    }

    @Test
    fun `settings are asked again only once the cache lifetime has passed`() {
        api.loadSettings().test().assertComplete()
        server.inboxEnabled = false

        clock.now = Date(4 * 60_000L)
        api.loadSettings().test().assertComplete()
        assertEquals(1, server.calls)
        assertTrue(api.isSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX))

        clock.now = Date(6 * 60_000L)
        api.loadSettings().test().assertComplete()
        assertEquals(2, server.calls)
        assertFalse(api.isSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX))
    }

    @Test
    fun `a failed load reports the error and keeps what was loaded`() {
        api.loadSettings().test().assertComplete()
        server.failing = true
        clock.now = Date(10 * 60_000L)

        api.loadSettings().test().assertError(IllegalStateException::class.java)

        assertTrue(api.isSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX))
    }
}
