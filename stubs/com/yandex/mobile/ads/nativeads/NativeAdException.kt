// Stand-in for Yandex Mobile Ads (not served): an ad that could not be bound to its views.
package com.yandex.mobile.ads.nativeads

class NativeAdException(message: String) : Exception(message)
