/*
 * Closed hierarchy of web actions: a singleton no-op, plus cases that toggle the web view, open or
 * send back a URL, or open a file chooser.
 */
package app.webview.actions

import android.webkit.WebChromeClient

sealed class WebAction {
    object Empty: WebAction()
    data class SetWebViewEnabled(val enabled: Boolean): WebAction()
    data class OpenWebAction(val url: String): WebAction()
    data class OpenWebBrowser(val url: String): WebAction()
    data class SendBackUrlCallback(val url: String): WebAction()
    data class OpenFileChooser(val fileChooserParams: WebChromeClient.FileChooserParams): WebAction()
}
