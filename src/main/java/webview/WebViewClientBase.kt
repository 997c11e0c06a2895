package webview

import android.webkit.WebViewClient

/**
 * The clients of the app's web views start from the platform's web view client.
 */
typealias WebViewClientBase = WebViewClient
