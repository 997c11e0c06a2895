// Stand-in for Yandex Mobile Ads (not served): the assets of a native ad that the app reads.
package com.yandex.mobile.ads.nativeads

data class NativeAdAssets(
    val title: String? = null,
    val body: String? = null,
    val domain: String? = null,
    val sponsored: String? = null,
    val warning: String? = null,
    val price: String? = null,
    val rating: Float? = null,
    val reviewCount: String? = null,
    val favicon: Any? = null,
    val image: Any? = null,
    val media: Any? = null,
)
