package ru.hh.shared.core.analytics.appsflyer

import appsflyerevents.ThemeSwitcherFacade2
import toothpick.InjectConstructor

@InjectConstructor
class AppsFlyerAnalyticsTrackerStub : AppsFlyerAnalyticsTracker {
    override fun setCustomerId(customerId: String, installingSourcePackageName: String) = Unit
    override val appsFlyerUid: String? = null
    override fun trackEvent(event: ThemeSwitcherFacade2) = Unit
    override fun updatePushToken(token: String) = Unit
    override fun sendEvent(eventName: String?, params: Map<String, Any>) = Unit
}
