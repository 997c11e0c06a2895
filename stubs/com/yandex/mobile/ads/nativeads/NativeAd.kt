// Stand-in for Yandex Mobile Ads (not served): a loaded native ad, with the members the app calls.
package com.yandex.mobile.ads.nativeads

interface NativeAd {
    val adType: NativeAdType
}
