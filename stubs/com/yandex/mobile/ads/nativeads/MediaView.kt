// Stand-in for Yandex Mobile Ads (not served): the view that shows an ad's image or video.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
