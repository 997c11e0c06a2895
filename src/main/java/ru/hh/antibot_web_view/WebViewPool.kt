package ru.hh.antibot_web_view

import android.webkit.WebView

/**
 * Keeps web views by key (a vacancy's, an employer's id), so a screen shown again gets its loaded
 * page back instead of loading it anew.
 */
class WebViewPool<T : WebView> {

    private val webViews = HashMap<String, T>()

    fun get(key: String): T? = webViews[key]

    fun put(key: String, webView: T) {
        webViews[key] = webView
    }
}
