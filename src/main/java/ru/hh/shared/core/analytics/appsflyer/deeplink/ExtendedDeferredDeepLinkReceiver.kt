/*
 * Receives AppsFlyer deep-link callbacks from two channels, conversion data (GCD) and unified deep
 * linking (UDL), logs what each one reported, and emits non-empty deep link values to
 * DeferredDeepLinkProcessor. A deferred link may arrive through both channels, so the
 * deferredHandled flag lets only the first arrival emit. That arrival sets the flag, and the
 * second arrival clears it and is skipped. Direct UDL links skip this check.
 */
package ru.hh.shared.core.analytics.appsflyer.deeplink

import androidx.annotation.MainThread

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

import deeplink2.DeferredDeepLinkModel

import logging.Logger2

import toothpick.InjectConstructor

@InjectConstructor
class ExtendedDeferredDeepLinkReceiver(
    private val deferredDeepLinkProcessor: DeferredDeepLinkProcessor
) : DeepLinkListener,
    AppsFlyerConversionListener {

    // Set when one of the two channels (GCD or UDL) has already handled the deferred deep link
    private var deferredHandled = false

    /**
     * Only logs; the attribution data passed in is not read.
     */
    override fun onAppOpenAttribution(data: Map<String, String>?) = Logger2.tag("AppsFlyerAnalyticsTracker").log("onAppOpenAttribution: This is fake call.")

    override fun onAttributionFailure(errorMessage: String?) = Logger2.tag("AppsFlyerAnalyticsTracker").log("error onAttributionFailure : %s", errorMessage)

    override fun onConversionDataFail(errorMessage: String?) = Logger2.tag("AppsFlyerAnalyticsTracker").log("onConversionDataFail $errorMessage")

    @MainThread
    override fun onConversionDataSuccess(data: Map<String, Any>?) = buildString {
        appendLine("Был вызван метод onConversionDataSuccess")
        data?.let {
            val status = it["af_status"] as? String ?: ""
            val deepLink = it["deep_link_value"] as? String ?: ""
            val isFirstLaunch = (it["is_first_launch"] as? Boolean) == true
            appendLine("Статус: $status")
            appendLine("Первый запуск: $isFirstLaunch")
            appendLine("Значение deepLinkValue: $deepLink")

            // Only a non-organic first launch counts as a deferred link; status Organic or
            // is_first_launch false just logs the values.
            if (status == "Non-organic" && isFirstLaunch) {
                if (deferredHandled) {
                    appendLine("Отложенный диплинк уже был обработан UDL. Обработку в GCD можно пропустить.")
                    // Clearing the flag closes this GCD/UDL pair, so the next deferred link is
                    // handled afresh.
                    deferredHandled = false
                } else {
                    deferredHandled = true
                    // The flag is set even if deepLink is empty, so the UDL copy is then skipped
                    // although nothing was emitted.
                    handleDeepLink(deepLink, "GCD")
                }
            }
        } ?: appendLine("Пришли пустые данные о диплинке")
    }.let { Logger2.tag("AppsFlyerAnalyticsTracker").log(it) }

    @MainThread
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) = buildString {
        appendLine("Был вызван метод onDeepLinking: $deepLinkResult")
        // return@buildString leaves only the builder lambda, so the failure text is still logged
        // by the let below.
        if (deepLinkResult.deepLink?.deepLinkValue.isNullOrEmpty() || deepLinkResult.status != DeepLinkResult.Status.FOUND) {
            appendLine("Не смогли обработать диплинк ${deepLinkResult}")
            return@buildString
        }
        // Only deferred links go through the shared flag; direct links are emitted each time and
        // leave it untouched.
        if (deepLinkResult.deepLink?.isDeferred == true) {
            appendLine("В UDL пришел отложенный диплинк")
            handleDeferredDeepLink(deepLinkResult.deepLink?.deepLinkValue.orEmpty())
        } else {
            appendLine("В UDL пришел диплинк")
            handleDeepLink(deepLinkResult.deepLink?.deepLinkValue.orEmpty(), "UDL")
        }
    }.let { Logger2.tag("AppsFlyerAnalyticsTracker").log(it) }

    /**
     * Mirrors the GCD branch: whichever channel arrives first emits, and the second clears the
     * flag and is dropped.
     */
    private fun handleDeferredDeepLink(deferredDeepLink: String) {
        if (deferredHandled) {
            Logger2.tag("AppsFlyerAnalyticsTracker").log("Отложенный диплинк уже был обработан GCD. Обработку в UDL можно пропустить.")
            deferredHandled = false
        } else {
            deferredHandled = true
            handleDeepLink(deferredDeepLink, "UDL")
        }
    }

    /**
     * Emits only non-empty links; from serves just to name the channel in the empty-link log.
     */
    private fun handleDeepLink(deepLink: String, from: String) {
        if (deepLink.isNotEmpty()) {
            deferredDeepLinkProcessor.emit(DeferredDeepLinkModel(deepLink))
            Logger2.tag("AppsFlyerAnalyticsTracker").log("Отправлен на запуск диплинк: $deepLink")
        } else {
            Logger2.tag("AppsFlyerAnalyticsTracker").log("В $from пришел пустой диплинк")
        }
    }

    private companion object
}
