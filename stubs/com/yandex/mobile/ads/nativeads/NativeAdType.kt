// Stand-in for Yandex Mobile Ads (not served): the kinds of native ad.
package com.yandex.mobile.ads.nativeads

enum class NativeAdType {
    CONTENT,
    APP_INSTALL,
    MEDIA,
}
