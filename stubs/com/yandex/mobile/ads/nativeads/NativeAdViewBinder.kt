// Stand-in for Yandex Mobile Ads (not served): which view of a NativeAdView shows which asset.
package com.yandex.mobile.ads.nativeads

import android.view.View
import android.widget.TextView

class NativeAdViewBinder private constructor(
    val nativeAdView: NativeAdView,
    val assetViews: Map<String, View>,
) {

    class Builder(private val nativeAdView: NativeAdView) {
        private val views = linkedMapOf<String, View>()

        private fun set(asset: String, view: View) = apply { views[asset] = view }

        fun setTitleView(view: TextView) = set("title", view)
        fun setBodyView(view: TextView) = set("body", view)
        fun setCallToActionView(view: TextView) = set("call_to_action", view)
        fun setSponsoredView(view: TextView) = set("sponsored", view)
        fun setDomainView(view: TextView) = set("domain", view)
        fun setWarningView(view: TextView) = set("warning", view)
        fun setPriceView(view: TextView) = set("price", view)
        fun setFaviconView(view: View) = set("favicon", view)
        fun setIconView(view: View) = set("icon", view)
        fun setMediaView(view: MediaView) = set("media", view)
        fun setFeedbackView(view: View) = set("feedback", view)
        fun setRatingView(view: View) = set("rating", view)

        fun build(): NativeAdViewBinder = NativeAdViewBinder(nativeAdView, views.toMap())
    }
}
