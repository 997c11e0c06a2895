package ru.hh.shared.feature.webclient.model

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.model.browser.BrowserMode

/**
 * What the app's browser opens: the page at [url], in the browser app or in the app's own browser
 * screen as [browserMode] says, under [customTitle] and [customSubtitle] when they are given; the
 * [requestCode] its result comes back under, and the [hhtmContext] the page is opened in. With
 * [returnResult] the screen hands its result back under [requestCode]; [cookies] are set for the page
 * before it loads; [fromWebFragment] names the screen that opened it; [hasShareButton] offers to share the page.
 */
data class WebClientInitParams(
    val url: String,
    val browserMode: BrowserMode = BrowserMode.Internal(),
    val customTitle: String? = null,
    val customSubtitle: String? = null,
    val requestCode: Int? = null,
    val hhtmContext: BaseHhtmContext? = null,
    val returnResult: Boolean = false,
    val cookies: List<WebViewCookie> = emptyList(),
    val fromWebFragment: String? = null,
    val hasShareButton: Boolean = true,
)
