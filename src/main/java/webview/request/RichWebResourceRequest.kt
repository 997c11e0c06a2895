/*
 * Pairs a WebView resource request with an optional request code.
 */
package webview.request

import android.webkit.WebResourceRequest

data class RichWebResourceRequest(
    val webViewRequestCode: Int?,
    val request: WebResourceRequest
)
