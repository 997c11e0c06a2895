/*
 * Describes the change_notification_setting analytics event, reporting the subscription id and the
 * activation flag, sent as the string "true" or "false".
 */
package analytics.events

import analytics.AnalyticsEvent

data class ChangeNotificationSettingButtonClickAnalyticsEvent(
    override val hhtmSource: String,
    private val subscriptionId: String,
    private val isActivated: Boolean
) : AnalyticsEvent {

    override val eventName: String = "change_notification_setting"

    override val params: Map<String, Any> =
        mapOf("isActivated" to isActivated.toString(), "subscriptionId" to subscriptionId)
}
