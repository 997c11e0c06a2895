// Stand-in for Yandex Mobile Ads (not served): what a shown native ad reports to the app.
package com.yandex.mobile.ads.nativeads

import com.yandex.mobile.ads.common.ImpressionData

interface ClosableNativeAdEventListener {
    fun onAdClicked()

    fun onLeftApplication()

    fun onReturnedToApplication()

    fun onImpression(impressionData: ImpressionData?)

    fun closeNativeAd()
}
