package ru.hh.shared.core.analytics.appsflyer

import appsflyerevents.ThemeSwitcherFacade2

/**
 * Implemented by the SDK-backed tracker and a no-op stub; appsFlyerUid may be null.
 */
interface AppsFlyerAnalyticsTracker {
    fun setCustomerId(customerId: String, installingSourcePackageName: String)
    val appsFlyerUid: String?
    fun trackEvent(event: ThemeSwitcherFacade2)
    fun updatePushToken(token: String)
    fun sendEvent(
        eventName: String?,
        params: Map<String, Any>,
    )
}
