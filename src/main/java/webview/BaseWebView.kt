package webview

import android.webkit.WebView

/**
 * The app's web views are the platform's web view.
 */
typealias BaseWebView = WebView
