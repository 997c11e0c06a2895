// Stand-in for Yandex Mobile Ads (not served): a loaded native ad, with the members the app calls.
package com.yandex.mobile.ads.nativeads

interface NativeAd {
    val adType: NativeAdType

    /** The ad's texts and images; a missing one is null. */
    val adAssets: NativeAdAssets

    /** Puts the ad's assets into the views [binder] names; fails with [NativeAdException] when the ad view is missing. */
    @Throws(NativeAdException::class)
    fun bindNativeAd(binder: NativeAdViewBinder)

    fun setNativeAdEventListener(listener: ClosableNativeAdEventListener?)
}
