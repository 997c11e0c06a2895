/*
 * No-op AppsFlyerAnalyticsTracker: every call is ignored and appsFlyerUid is always null, so it
 * can be injected in place of the real tracker without touching the SDK.
 */
package ru.hh.shared.core.analytics.appsflyer

import appsflyerevents.AppsFlyerEvent
import toothpick.InjectConstructor

@InjectConstructor
class AppsFlyerAnalyticsTrackerStub : AppsFlyerAnalyticsTracker {
    override fun setCustomerId(customerId: String, installingSourcePackageName: String) = Unit
    override val appsFlyerUid: String? = null
    override fun trackEvent(event: AppsFlyerEvent) = Unit
    override fun updatePushToken(token: String) = Unit
    override fun sendEvent(eventName: String?, params: Map<String, Any>) = Unit
}
