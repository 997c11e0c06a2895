/*
 * Checks NotificationSettingsUiConverter under Robolectric, which provides the application for the
 * converter's resource source. The tests cover how a Loaded state is split into push switch rows
 * and rows for other channels, and which UI state a failed or loading domain state gives. Settings
 * come from setting(): the name equals the id, and each subscription uses the given string for its
 * id, code and name, is enabled, and has no description.
 */
package ru.hh.applicant.feature.notification_settings.presentation

import app.notificationsettings.NotificationSetting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingSubscription
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsState
import ru.hh.applicant.feature.notification_settings.presentation.converter.NotificationSettingsUiConverter
import ru.hh.applicant.feature.notification_settings.presentation.converter.NotificationUiItemConverter
import ru.hh.applicant.feature.notification_settings.presentation.model.NotificationSettingsUiState
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationItemType
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl

/** What the notification settings screen shows for the settings loaded. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsUiConverterTest {

    /**
     * Built on the Robolectric application, so the converter's resource lookups resolve against
     * real resources.
     */
    private val converter = NotificationSettingsUiConverter(ResourceSourceImpl(RuntimeEnvironment.getApplication()), NotificationUiItemConverter())

    private fun setting(id: String, vararg subscriptions: String, requirements: List<String> = emptyList()) = NotificationSetting(
        settingId = id,
        name = id,
        subscriptions = subscriptions.map { NotificationSettingSubscription(it, it, it, null, isEnabled = true) },
        requirements = requirements,
    )

    @Test
    fun `push asking for something first is switched off, and only channels with subscriptions and no requirements get a row`() {
        // Push has a requirement and still lists its row, SMS has no requirement, and email has a
        // subscription but also a requirement.
        val state = NotificationSettingsState.Loaded(
            listOf(
                setting("push", "invitation", requirements = listOf("allow_notifications")),
                setting("sms", "sms_invitation"),
                setting("email", "news", requirements = listOf("confirm_email")),
            )
        )

        val content = converter.convert(state) as NotificationSettingsUiState.Content

        // Push's requirement leaves its rows in place and only switches off the push switch.
        assertEquals(true, content.isPushSwitchDisabled)
        assertEquals(listOf("invitation"), content.pushNotificationItems.map { it.id })
        // Email is left out because of its requirement, so SMS is the only other channel with a
        // row.
        assertEquals(listOf(OtherNotificationItemType.SMS), content.otherNotificationItems.map { it.type })
    }

    @Test
    fun `a failed load shows the server error, and loading shows nothing`() {
        assertEquals(
            NotificationSettingsUiState.Error(PlaceholderState.ServerError),
            converter.convert(NotificationSettingsState.Failed(IllegalStateException("500"))),
        )
        assertEquals(NotificationSettingsUiState.Empty, converter.convert(NotificationSettingsState.Loading))
    }
}
