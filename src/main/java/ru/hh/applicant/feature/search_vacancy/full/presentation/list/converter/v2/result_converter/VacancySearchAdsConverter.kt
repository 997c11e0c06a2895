/*
 * Turns an ad result item into a native-ad banner item and reports ad events to analytics. convert
 * maps the ad type to a banner type and returns null when the ad is absent or its type is not
 * mapped. Every banner built by one converter instance shares a single event listener, which
 * forwards clicks, impressions and closes to YandexAdsAnalytics.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdType
import ru.hh.applicant.feature.search_vacancy.full.analytics.YandexAdsAnalytics
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.ads.VacancySearchYandexAdsBannerItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.ads.VacancySearchYandexAdsNativeAdType
import searchresult.AdItem
import toothpick.InjectConstructor

@InjectConstructor
class VacancySearchAdsConverter(
    private val yandexAdsAnalytics: YandexAdsAnalytics
) {

    /**
     * One instance shared by all banners from this converter, so every banner reports its events
     * through the same analytics object.
     */
    private val closableNativeAdEventListener = object : ClosableNativeAdEventListener {
        override fun onAdClicked() {
            yandexAdsAnalytics.sendAdClickEvent()
        }

        // Leaving the application is not reported to analytics.
        override fun onLeftApplication() {
        }

        override fun onReturnedToApplication() {
            // do nothing
        }

        override fun onImpression(impressionData: ImpressionData?) {
            yandexAdsAnalytics.sendImpressionEvent()
        }

        override fun closeNativeAd() {
            yandexAdsAnalytics.sendCloseEvent()
        }
    }

    /**
     * Returns null when the item has no native ad, so the caller can skip the slot.
     */
    fun convert(searchResult: AdItem): VacancySearchYandexAdsBannerItem? {
        val nativeAd = searchResult.nativeAd ?: return null
        val nativeAdType = when (nativeAd.adType) {
            NativeAdType.CONTENT -> VacancySearchYandexAdsNativeAdType.CONTENT
            NativeAdType.APP_INSTALL -> VacancySearchYandexAdsNativeAdType.INSTALL
            // MEDIA ads are shown with the ADFOX banner type; any other ad type makes convert
            // return null.
            NativeAdType.MEDIA -> VacancySearchYandexAdsNativeAdType.ADFOX
            else -> return null
        }

        // The settings-click lambda is created anew for each item and only sends the settings
        // analytics event.
        return VacancySearchYandexAdsBannerItem(
            nativeAd = searchResult.nativeAd,
            closableNativeAdEventListener = closableNativeAdEventListener,
            settingsClickListener = { yandexAdsAnalytics.sendSettingsClickEvent() },
            vacancySearchYandexAdsNativeAdType = nativeAdType
        )
    }
}
