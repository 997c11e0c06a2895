// Stand-in for Yandex Mobile Ads (not served): loads a native ad for a request. No ad network can be
// reached from here, so every request ends in the listener's failure with the SDK's "no fill" code.
package com.yandex.mobile.ads.nativeads

import android.content.Context

class NativeAdLoader(@Suppress("UNUSED_PARAMETER") context: Context) {

    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: NativeAdRequestConfiguration) {
        listener?.onAdFailedToLoad(AdRequestError(AdRequestError.Code.NO_FILL, "No ad for ${configuration.adUnitId}"))
    }
}
