package ru.hh.applicant.feature.search_vacancy.full.data.ads

import android.content.Context
import com.yandex.mobile.ads.nativeads.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.feature.search_vacancy.full.data.ads.exception.YandexAdsLoadException
import searchresult.AdItem

/**
 * Loads a native ad for each ad slot (its text is the ad unit asked for). The slots whose ad came are
 * emitted together once all have answered; a slot whose ad failed is left out.
 */
class YandexAdsRepository(private val context: Context) {

    fun getAds(adItems: List<AdItem>): Observable<List<AdItem>> =
        Single.merge(adItems.map { item -> loadAd(item).map { listOf(it) }.onErrorReturnItem(emptyList()) })
            .reduce(emptyList<AdItem>()) { loaded, item -> loaded + item }
            .toObservable()

    private fun loadAd(item: AdItem): Single<AdItem> = Single.create { emitter ->
        val loader = NativeAdLoader(context)
        loader.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) = emitter.onSuccess(item.copy(nativeAd = nativeAd))

            override fun onAdFailedToLoad(error: AdRequestError) =
                emitter.tryOnError(YandexAdsLoadException(error.code, error.description)).let { }
        })
        emitter.setCancellable { loader.setNativeAdLoadListener(null) }
        loader.loadAd(NativeAdRequestConfiguration(item.text))
    }
}
