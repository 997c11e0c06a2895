/*
 * Contract for AppsFlyer tracking: customer id, push token, raw and typed events, and a nullable
 * AppsFlyer UID.
 */
package ru.hh.shared.core.analytics.appsflyer

import appsflyerevents.AppsFlyerEvent

interface AppsFlyerAnalyticsTracker {
    fun setCustomerId(customerId: String, installingSourcePackageName: String)
    val appsFlyerUid: String?
    fun trackEvent(event: AppsFlyerEvent)
    fun updatePushToken(token: String)
    fun sendEvent(
        eventName: String?,
        params: Map<String, Any>,
    )
}
