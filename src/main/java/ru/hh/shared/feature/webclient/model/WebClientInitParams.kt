package ru.hh.shared.feature.webclient.model

import ru.hh.shared.core.model.browser.BrowserMode

/**
 * What the app's browser opens: the page at [url], in the browser app or in the app's own browser
 * screen as [browserMode] says, under [customTitle] and [customSubtitle] when they are given.
 */
data class WebClientInitParams(
    val url: String,
    val browserMode: BrowserMode = BrowserMode.Internal(),
    val customTitle: String? = null,
    val customSubtitle: String? = null,
)
