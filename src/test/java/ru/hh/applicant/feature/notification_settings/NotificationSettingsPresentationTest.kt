/*
 * Checks the presentation converters and the link handler on plain objects, without an Android
 * runtime. A loaded state's setting is turned into switch rows, and the other-notifications
 * converter picks its own channel's rows or an empty state. The link handler passes each Link to a
 * UrlHandler according to the link's mode. The link test writes every UrlHandler call into one
 * list as a string, so the order of the calls and their arguments are compared in a single
 * assertion.
 */
package ru.hh.applicant.feature.notification_settings

import app.notificationsettings.NotificationSetting
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingId
import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingSubscription
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsState
import ru.hh.applicant.feature.notification_settings.presentation.converter.NotificationUiItemConverter
import ru.hh.applicant.feature.notification_settings.presentation.converter.OtherNotificationsUiConverter
import ru.hh.applicant.feature.notification_settings.presentation.main.OtherNotificationsScreenParams
import ru.hh.applicant.feature.notification_settings.presentation.main.NotificationSettingLinkHandler
import ru.hh.applicant.feature.notification_settings.presentation.model.NotificationItem
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationItemType
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationUiState
import ru.hh.shared.core.ui.alrorix.component.switch_toggle.SwitchSpec
import ru.hh.shared.core.ui.alrorix_integration.text.DescriptionTextRes
import ru.hh.shared.core.ui.alrorix_integration.text.Link
import ru.hh.shared.core.ui.alrorix_integration.text.LinkMode
import textres.TextResFactory
import tortelio.UrlHandler

/**
 * The notification settings' rows and links: one row a subscription of the asked setting, and each link
 * opened the way its mode says.
 */
class NotificationSettingsPresentationTest {

    @Test
    fun `a setting's subscriptions become its rows, the description or else the name under the title`() {
        // The two subscriptions differ in the one thing the row text depends on. The first has no
        // description, so its row is expected to show the second constructor argument
        // ("responses") under the title. The second has "Site news", which is expected wrapped as
        // a DescriptionTextRes.
        val push = NotificationSetting(
            settingId = NotificationSettingId.PUSH.id,
            name = "Push",
            subscriptions = listOf(
                NotificationSettingSubscription("1", "responses", "Responses", description = null, isEnabled = true),
                NotificationSettingSubscription("2", "news", "News", description = "Site news", isEnabled = false),
            ),
            requirements = emptyList(),
        )
        val state = NotificationSettingsState.Loaded(listOf(push))

        // Rows keep the subscriptions' order ("1" then "2"), and each switch follows that
        // subscription's isEnabled.
        assertEquals(
            listOf(
                NotificationItem("1", SwitchSpec(true), TextResFactory.fromString("Responses"), TextResFactory.fromString("responses")),
                NotificationItem("2", SwitchSpec(false), TextResFactory.fromString("News"), DescriptionTextRes("Site news")),
            ),
            NotificationUiItemConverter().toItems(state, NotificationSettingId.PUSH),
        )
        // The last enum value that is not PUSH matches no setting in the state, so the converter
        // is expected to return an empty list rather than fail.
        assertEquals(emptyList<NotificationItem>(), NotificationUiItemConverter().toItems(state, NotificationSettingId.values().last { it != NotificationSettingId.PUSH }))
    }

    @Test
    fun `the other notifications screen shows its channel's rows once the settings are loaded`() {
        val sms = NotificationSettingSubscription("3", "sms", "SMS", description = null, isEnabled = true)
        // The only setting is keyed by NotificationSettingId.SMS.id, so only the SMS screen should
        // find rows.
        val settings = NotificationSettingsState.Loaded(
            listOf(NotificationSetting(NotificationSettingId.SMS.id, "SMS", listOf(sms), emptyList())),
        )
        val smsScreen = OtherNotificationsUiConverter(NotificationUiItemConverter(), OtherNotificationsScreenParams(OtherNotificationItemType.SMS))
        // Both screens use the same converter classes; only the screen params choose the channel.
        val mailings = OtherNotificationsUiConverter(NotificationUiItemConverter(), OtherNotificationsScreenParams(OtherNotificationItemType.Mailings))

        // The cast holds because a loaded state with a matching setting is expected to give
        // Content.
        assertEquals(listOf("3"), (smsScreen.convert(settings) as OtherNotificationUiState.Content).items.map { it.id })
        // Mailings matches nothing in the loaded state, so the expected result is Content with no
        // items, not Empty.
        assertEquals(OtherNotificationUiState.Content(emptyList()), mailings.convert(settings))
        // While loading, the expected result is Empty, whatever the channel.
        assertEquals(OtherNotificationUiState.Empty, smsScreen.convert(NotificationSettingsState.Loading))
    }

    @Test
    fun `a browser link opens outside, an internal one in the app, a deep link the app can open in the app`() {
        val calls = mutableListOf<String>()
        val handler = NotificationSettingLinkHandler(object : UrlHandler {
            override fun isAuthorized() = true
            override fun isAvailable() = true
            // canOpenUrl answers true and records the check, so the deep link is expected to be
            // opened after it.
            override fun canOpenUrl(url: String) = true.also { calls += "can $url" }
            override fun openUrl(url: String, external: Boolean, needAutoLogin: Boolean) {
                calls += "open $url external=$external auth=$needAutoLogin"
            }
        })

        // A browser-mode link is expected to open with external=true and to pass requiresAuth on
        // as needAutoLogin.
        handler.handle(Link("https://a", LinkMode.LINK_MODE_BROWSER, requiresAuth = true))
        handler.handle(Link("https://b", LinkMode.LINK_MODE_INTERNAL_BROWSER, requiresAuth = false))
        // A deep link is expected to be checked with canOpenUrl before it is opened in the app.
        handler.handle(Link("app://c", LinkMode.LINK_MODE_DEEP, requiresAuth = false))

        // Only the deep link produces a "can" entry; both web links are opened without asking
        // first.
        assertEquals(
            listOf("open https://a external=true auth=true", "open https://b external=false auth=false", "can app://c", "open app://c external=false auth=false"),
            calls,
        )
    }
}
