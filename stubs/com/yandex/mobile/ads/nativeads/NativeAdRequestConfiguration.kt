// Stand-in for Yandex Mobile Ads (not served): what a native ad is asked for, the ad unit (a block id).
package com.yandex.mobile.ads.nativeads

class NativeAdRequestConfiguration(val adUnitId: String)
