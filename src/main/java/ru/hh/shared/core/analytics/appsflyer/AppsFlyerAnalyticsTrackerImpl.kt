/*
 * Sends analytics to the AppsFlyer SDK, starting the SDK only when a dev key is configured. A lazy
 * Boolean records whether the SDK was started. With a key, init forces it during construction so
 * initSdk runs up front; without one it resolves to false and the guarded methods log and return.
 * setCustomerId releases the customer-id wait that initSdk sets, and sendEvent mirrors each event
 * to AnalyticsLogger before logging it in AppsFlyer.
 */
package ru.hh.shared.core.analytics.appsflyer

import android.content.Context
import app.analytics.appsflyer.AppsFlyerConfig
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import logging.Logger
import appsflyerevents.AppsFlyerEvent
import ru.hh.shared.core.analytics.appsflyer.deeplink.ExtendedDeferredDeepLinkReceiver
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import ru.hh.shared.core.platform_services.common.PlatformServices
import toothpick.InjectConstructor

@InjectConstructor
class AppsFlyerAnalyticsTrackerImpl(
    private val applicationContext: Context,
    private val analyticsLogger: AnalyticsLogger,
    private val platformServices: PlatformServices,
    private val receiver: ExtendedDeferredDeepLinkReceiver,
    appsFlyerConfig: AppsFlyerConfig,
    buildInfo: BuildInfo,
) : AppsFlyerAnalyticsTracker {

    /**
     * Computed in init when a dev key is set, otherwise on first use by the public methods. An
     * empty dev key makes every call below log and return without touching the SDK.
     */
    private val initializedLazy: Lazy<Boolean> = lazy {
        // This uses isEmpty, not isBlank, so a key of only spaces counts as set and reaches
        // initSdk.
        if (appsFlyerConfig.appsFlyerDevKey.isEmpty()) {
            Logger.tag("AppsFlyerAnalyticsTracker").debug("Ключ трекера не задан, пропускаем инициализацию")
            false
        } else {
            initSdk(appsFlyerConfig, buildInfo)
            true
        }
    }

    /**
     * Kotlin's lazy is synchronized by default, so the block, and with it initSdk, runs at most
     * once even across threads.
     */
    private fun isInitialized() = initializedLazy.value

    private fun initSdk(appsFlyerConfig: AppsFlyerConfig, buildInfo: BuildInfo) {
        with(AppsFlyerLib.getInstance()) {
            // The SDK is told to wait for a customer id before start, and the deep link
            // subscription is made before init, so the receiver is attached before the SDK begins.
            waitForCustomerUserId(true)
            subscribeForDeepLink(receiver)
            init(appsFlyerConfig.appsFlyerDevKey, receiver, applicationContext)
            setDebugLog(buildInfo.isDebug)
            start(applicationContext, appsFlyerConfig.appsFlyerDevKey)
        }
    }

    init {
        if (appsFlyerConfig.appsFlyerDevKey.isNotEmpty()) {
            // This is called only to force the lazy, so SDK setup happens at construction instead
            // of on the first tracking call.
            isInitialized()
        }
    }

    override fun setCustomerId(customerId: String, installingSourcePackageName: String) {
        if (!isInitialized()) {
            Logger.tag("AppsFlyerAnalyticsTracker").debug("AppsFlyer не инициализирован, customerId не установлен")
            return
        }

        // A blank id is only warned about; the SDK keeps waiting and setOutOfStore is skipped.
        if (customerId.isNotBlank()) {
            // The stored AppUserId is compared so that a repeated id does not log another session.
            // A new id such as "123" goes through setCustomerIdAndLogSession, while "123" arriving
            // again only lifts the wait.
            if (AppsFlyerProperties.getInstance().getString("AppUserId") != customerId) {
                Logger.tag("AppsFlyerAnalyticsTracker").debug("setCustomerIdAndLogSession -> $customerId")
                AppsFlyerLib.getInstance().setCustomerIdAndLogSession(customerId, applicationContext)
            } else {
                Logger.tag("AppsFlyerAnalyticsTracker").debug("customerId IS NOT CHANGED ($customerId)")
                AppsFlyerLib.getInstance().waitForCustomerUserId(false) // Снимаем ограничение
            }
            AppsFlyerLib.getInstance().setOutOfStore(installingSourcePackageName)
        } else {
            Logger.tag("AppsFlyerAnalyticsTracker").warn("customerId is BLANK!")
        }
    }

    /**
     * This reads straight from the SDK with no initialization check, so it never triggers initSdk.
     */
    override val appsFlyerUid: String?
        get() = AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext)

    /**
     * SetCustomerId goes to setCustomerId; SendEvent goes to sendEvent with its name and
     * params.
     */
    override fun trackEvent(event: AppsFlyerEvent) {
        when (event) {
            is AppsFlyerEvent.SetCustomerId ->
                setCustomerId(event.customerId, event.installingSourcePackageName)

            is AppsFlyerEvent.SendEvent ->
                sendEvent(event.eventName, event.params)
        }
    }

    override fun updatePushToken(token: String) {
        if (!isInitialized()) {
            Logger.tag("AppsFlyerAnalyticsTracker").debug("AppsFlyer не инициализирован, pushToken не обновлен")
            return
        }

        // The uninstall token reaches AppsFlyer only when Google services are available; otherwise
        // it is dropped with a debug log.
        if (platformServices.isAvailable(PlatformServices.Type.GOOGLE)) {
            Logger.tag("AppsFlyerAnalyticsTracker").debug("updateServerPushToken ->  $token")
            AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        } else {
            Logger.tag("AppsFlyerAnalyticsTracker").debug("Google-сервисы недоступны, pushToken не обновлен")
        }
    }

    override fun sendEvent(eventName: String?, params: Map<String, Any>) {
        if (!isInitialized()) {
            Logger.tag("AppsFlyerAnalyticsTracker").debug("AppsFlyer не инициализирован, событие не отправлено")
            return
        }

        Logger.tag("AppsFlyerAnalyticsTracker").debug("logEvent -> name: $eventName, params: $params")
        // The name goes under "event" first and params are added after it, so a param also keyed
        // "event" replaces the name in this log but not in the SDK call.
        analyticsLogger.log(
            type = AnalyticsLogger.Type.APPS_FLYER,
            data = mapOf("event" to eventName) + params,
        )
        AppsFlyerLib.getInstance().logEvent(applicationContext, eventName, params)
    }

    private companion object
}
