/*
 * Bundles a Yandex native ad, its close-event listener, a settings click callback and an ad type
 * into one list entry that implements VacancySearchMarker, marked immutable for Compose.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.ads

import androidx.compose.runtime.Immutable
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAd
import vacancy.search.list.VacancySearchMarker

@Immutable
data class VacancySearchYandexAdsBannerItem(
    val nativeAd: NativeAd,
    val closableNativeAdEventListener: ClosableNativeAdEventListener,
    val settingsClickListener: () -> Unit,
    val vacancySearchYandexAdsNativeAdType: VacancySearchYandexAdsNativeAdType,
) : VacancySearchMarker
