/*
 * Opens other apps through openAppOrLink, passing a package and a fallback link, and reports the
 * outcome. openEmployerApp picks one of two package and link pairs. Each pair adds a from query
 * built from the SourceTypeParameter. The callback's Boolean becomes an AppLaunchAnalyticsParams
 * that is passed to the caller's sendAnalytics.
 */
package ru.hh.shared.core.data_source.region

import android.content.Context
import javax.inject.Inject
import ru.hh.shared.core.utils.android.intent.openAppOrLink

class PlayMarketApplicationsRouterImpl @Inject constructor(
    private val packageSource: PackageSource,
    private val context: Context
) : PlayMarketApplicationsRouter {

    /**
     * When isRabotabyApp() is true the RABOTABY_EMPLOYER app is opened; otherwise the HHRU_EMPLOYER
     * app is opened.
     */
    override fun openEmployerApp(source: SourceTypeParameter, sendAnalytics: (AppLaunchAnalyticsParams) -> Unit) =
        if (packageSource.isRabotabyApp()) {
            openApplicantApp(source, sendAnalytics)
        } else {
            openOtherApp(source, sendAnalytics)
        }

    /**
     * Uses a fixed package and link with no callback, so no analytics is sent.
     */
    override fun openMarketHome() =
        openApplication(
            "com.setka",
            "https://APPMETRICA_APP_ID.redirect.appmetrica.yandex.com/network.example/accounts/me?appmetrica_tracking_id=APPMETRICA_TRACKING_ID_1&utm_medium=account&utm_source=inapp_hh&utm_campaign=accountapplicant_icon"
        )

    override fun openApplicantApp(source: SourceTypeParameter, sendAnalytics: (AppLaunchAnalyticsParams) -> Unit) {
        // Example: ADVANCED_MENU gives the redirect link followed by ?from=burger and reports
        // source name burger. NONE adds no query and reports an empty source name.
        openApplication(
            appPackage = PackageInfo.RABOTABY_EMPLOYER.packageName,
            appLink = buildUrl(
                "https://redirect.appmetrica.yandex.com/serve/APPMETRICA_TRACKING_ID_2",
                source.buildFromQuery()
            ),
            appLaunchResult = { sendAppLaunchAnalytics(source.typeName.orEmpty(), it, sendAnalytics) }
        )
    }

    /**
     * Maps the callback's Boolean to a screen type: true reports HH_BUSINESS and false reports
     * GOOGLE_PLAY. The source name passes through unchanged.
     */
    private fun sendAppLaunchAnalytics(sourceTypeName: String, appLaunchResult: Boolean, sendAnalytics: (AppLaunchAnalyticsParams) -> Unit) {
        val appType = if (appLaunchResult) {
            ScreenType.HH_BUSINESS.typeName
        } else {
            ScreenType.GOOGLE_PLAY.typeName
        }
        sendAnalytics(
            AppLaunchAnalyticsParams(
                appType,
                sourceTypeName
            )
        )
    }

    /**
     * Same flow as openApplicantApp, but with the HHRU_EMPLOYER package and its own redirect link.
     */
    override fun openOtherApp(source: SourceTypeParameter, sendAnalytics: (AppLaunchAnalyticsParams) -> Unit) {
        openApplication(
            appPackage = PackageInfo.HHRU_EMPLOYER.packageName,
            appLink = buildUrl("https://redirect.appmetrica.yandex.com/serve/APPMETRICA_TRACKING_ID_3", source.buildFromQuery()),
            appLaunchResult = { sendAppLaunchAnalytics(source.typeName.orEmpty(), it, sendAnalytics) }
        )
    }

    /**
     * Keeps the default empty callback, so nothing is reported.
     */
    override fun dismissDialog() {
        openApplication(
            appPackage = "ru.hh.calendar",
            appLink = "https://appmetrica.yandex.com/serve/APPMETRICA_TRACKING_ID_4?app_android"
        )
    }

    /**
     * Joins the two strings as they are, so the query must already start with ? or be empty.
     */
    private fun buildUrl(url: String, typeName: String) = "$url$typeName"

    /**
     * A null typeName yields an empty string, so NONE leaves the link bare.
     */
    private fun SourceTypeParameter.buildFromQuery(): String = typeName?.let { "?from=$it" } ?: ""

    private fun openApplication(
        appPackage: String,
        appLink: String,
        appLaunchResult: (Boolean) -> Unit = {}
    ) {
        context.openAppOrLink(appPackage, appLink, appLaunchResult = appLaunchResult)
    }

    companion object
}
