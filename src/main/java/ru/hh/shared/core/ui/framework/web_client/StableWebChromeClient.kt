package ru.hh.shared.core.ui.framework.web_client

import android.content.res.Resources
import android.graphics.Bitmap
import android.webkit.WebChromeClient

/**
 * A chrome client that always has a video poster: some web views fail drawing a page's video when
 * the client gives none, so a transparent poster of one pixel is handed out instead.
 */
class StableWebChromeClient(private val resources: Resources) : WebChromeClient() {

    override fun getDefaultVideoPoster(): Bitmap =
        Bitmap.createBitmap(resources.displayMetrics, 1, 1, Bitmap.Config.ARGB_8888)
}
