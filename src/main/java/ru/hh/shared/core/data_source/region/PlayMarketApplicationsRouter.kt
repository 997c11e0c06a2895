/*
 * Routing actions for opening the market home or another app, with each app launch handing its
 * analytics parameters to the caller's callback.
 */
package ru.hh.shared.core.data_source.region

interface PlayMarketApplicationsRouter {

    fun openMarketHome()
    fun openApplicantApp(source: SourceTypeParameter, sendAnalytics: (AppLaunchAnalyticsParams) -> Unit)
    fun openEmployerApp(source: SourceTypeParameter, sendAnalytics: (AppLaunchAnalyticsParams) -> Unit = {})
    fun openOtherApp(source: SourceTypeParameter, sendAnalytics: (AppLaunchAnalyticsParams) -> Unit)
    fun dismissDialog()
}
