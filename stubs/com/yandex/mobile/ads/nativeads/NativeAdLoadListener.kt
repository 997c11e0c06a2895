// Stand-in for Yandex Mobile Ads (not served): told when a native ad loaded or failed to.
package com.yandex.mobile.ads.nativeads

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)

    fun onAdFailedToLoad(error: AdRequestError)
}
