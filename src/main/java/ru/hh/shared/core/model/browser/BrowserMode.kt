package ru.hh.shared.core.model.browser

/**
 * Where a link opens: in a browser app, or in the app's own browser screen.
 */
sealed interface BrowserMode {

    data object External : BrowserMode

    /**
     * [closeChat]: the chat that showed the link closes when the browser screen opens.
     */
    data class Internal(val closeChat: Boolean = false) : BrowserMode
}
