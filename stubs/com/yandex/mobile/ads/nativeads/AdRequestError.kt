// Stand-in for Yandex Mobile Ads (not served): why an ad request failed.
package com.yandex.mobile.ads.nativeads

class AdRequestError(val code: Int, val description: String) {
    object Code {
        const val NO_FILL = 4
    }
}
