package ru.hh.android.feature.root.analytics

import analytics.AnalyticsContext
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.InjectConstructor
import usermodel.AdvancedMenuAction
import usermodel.AuthorizedUser

/**
 * The root screen's analytics events: the app's first launch, the user and device it starts with,
 * the push token, and what the root opens for the user.
 */
@InjectConstructor
class ApplicantRootAnalytics {

    fun sendPartTimeSelected(partTimeKeys: List<String>) {
        send("part_time_selected", mapOf("part_time" to partTimeKeys.joinToString(",")))
    }

    fun sendFirstLaunch() {
        send("first_launch", emptyMap())
    }

    fun trackPreSalePromoFromRoot() {
        send("marketplace_pre_sale_promo", emptyMap())
    }

    fun sendUuid(uuid: String) {
        send("device_uuid", mapOf("uuid" to uuid))
    }

    fun sendPushToken(token: String) {
        send("push_token", mapOf("token" to token))
    }

    fun sendInitEventToMetrica(user: AdvancedMenuAction, deviceUuid: String) {
        send(
            "app_init",
            mapOf("user_id" to (user as? AuthorizedUser)?.value(), "is_authorized" to (user is AuthorizedUser), "uuid" to deviceUuid)
        )
    }

    private fun send(eventName: String, params: Map<String, Any?>) {
        AnalyticsContext.send(eventName, HhtmContext.MAIN.hhLabel, params, withExtra = false)
    }
}
