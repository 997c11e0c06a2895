package ru.hh.shared.core.model.browser

/**
 * Where a link opens: in a browser app, or in the app's own browser screen.
 */
sealed interface BrowserMode {

    data object External : BrowserMode

    /**
     * [closeChat]: the chat that showed the link closes when the browser screen opens.
     * [needToLoadWithWebView]: the page is loaded in the app's web view even where it would be
     * handed to another app.
     * [isAnalyticsEnabled]: the browser screen reports what the page does.
     */
    data class Internal(
        val closeChat: Boolean = false,
        val needToLoadWithWebView: Boolean = false,
        val isAnalyticsEnabled: Boolean = false,
    ) : BrowserMode
}
