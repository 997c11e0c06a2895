/*
 * Web view client that keeps one immutable state snapshot, replaces it through copy on each
 * callback, and reports loading milestones to an optional listener model. Callers set the main
 * URL, listener and padding first. Each main-frame request clears the error flag, and main-frame
 * failures set it and stop loading. Commit-visible injects padding. A finished page fires the
 * full-load listener at most once per client instance, and never while an error is flagged. Link
 * clicks are compared with the main URL by path, and are either loaded here or handed to the
 * listener.
 */
package app.webview.client

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import webview.WebViewClientBase as BaseWebViewClient
import employer.info.ui.EmployerBrandingDescriptionListenerModel

class BrandedDescriptionWebClient : BaseWebViewClient() {

    /**
     * Every field starts false or null; updateRedirectState sets redirect and loadingFinished to
     * opposite values, but onPageStarted and the main-frame reset clear loadingFinished alone.
     */
    data class BrandedDescriptionWebClientState(
        val loadingError: Boolean = false,
        val loadingFinished: Boolean = false,
        val redirect: Boolean = false,
        val fullPageFinishedSent: Boolean = false,
        val useHorizontalPadding: Boolean = false,
        val useVerticalPadding: Boolean = false,
        val mainUrl: String? = null
    )

    private var listenerModel: EmployerBrandingDescriptionListenerModel? = null
    var state = BrandedDescriptionWebClientState()
        private set

    // Injects a script that adds 16px body padding on the requested axes
    private fun applyPaddingScript(view: WebView?) {
        val v = view ?: return
        // With only horizontal padding set, the script assigns left and right; with neither set,
        // it is an empty function that is still loaded.
        val script = buildString {
            append("javascript:(function() { ")
            if (state.useHorizontalPadding) {
                append("document.body.style.paddingLeft = '16px'; ")
                append("document.body.style.paddingRight = '16px'; ")
            }
            if (state.useVerticalPadding) {
                append("document.body.style.paddingTop = '16px'; ")
                append("document.body.style.paddingBottom = '16px'; ")
            }
            append("})();")
        }
        v.loadUrl(script)
    }

    private fun handleMainFrameError(request: WebResourceRequest?) {
        // Subresource failures, such as a broken image, are ignored; only the main document flags
        // an error, which also blocks the full-load event in onPageFinished.
        if (request?.isForMainFrame == true) {
            state = state.copy(loadingError = true)
            listenerModel?.onLoadingErrorListener?.invoke()
        }
    }

    private fun dispatchUrlOverride(url: Uri) {
        listenerModel?.handleOpenUrlListener?.invoke(url.toString())
    }

    private fun updateRedirectState(isRedirect: Boolean) {
        state = state.copy(
            redirect = isRedirect,
            loadingFinished = !isRedirect
        )
    }

    fun setMainUrl(url: String) {
        state = state.copy(mainUrl = url)
    }

    fun setListenerModel(listenerModel: EmployerBrandingDescriptionListenerModel) {
        this.listenerModel = listenerModel
    }

    fun setPadding(useHorizontalPadding: Boolean, useVerticalPadding: Boolean) {
        state = state.copy(
            useHorizontalPadding = useHorizontalPadding,
            useVerticalPadding = useVerticalPadding
        )
    }

    /**
     * Injects the padding script, then notifies the listener, then calls super; the script uses
     * the padding flags as they stand at this moment.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        applyPaddingScript(view)
        listenerModel?.onPageCommitVisible?.invoke()
        super.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!state.fullPageFinishedSent && !state.loadingError) {
            state = state.copy(fullPageFinishedSent = true)
            listenerModel?.onFullPageLoadFinishedListener?.invoke()
        }
        // Re-applies the stored redirect flag: if shouldOverrideUrlLoading marked a redirect,
        // loadingFinished stays false after this page; otherwise it becomes true.
        updateRedirectState(state.redirect)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state = state.copy(loadingFinished = false)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Only a main-frame error stops loading and sets loadingError.
        if (request?.isForMainFrame == true) view?.stopLoading()
        handleMainFrameError(request)
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (request?.isForMainFrame == true) view?.stopLoading()
        handleMainFrameError(request)
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        if (request?.isForMainFrame == true) {
            // A new main-frame request clears the previous error, on the main thread.
            val reset = Runnable {
                state = state.copy(loadingError = false, loadingFinished = false)
                listenerModel?.onStartBrandingDescriptionLoading?.invoke()
            }
            // Runs the reset inline when already on the main thread, otherwise posts it there, so
            // the state change may land after this method returns.
            if (Looper.myLooper() == Looper.getMainLooper()) reset.run() else Handler(Looper.getMainLooper()).post(reset)
        }
        return super.shouldInterceptRequest(view, request)
    }

    // Links whose path differs from the main URL are handed to the listener instead of being loaded here
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Navigation before loading finished counts as a redirect; afterwards it sets redirect
        // false and loadingFinished true.
        updateRedirectState(!state.loadingFinished)
        val url = request?.url
        val mainUrl = state.mainUrl?.let { Uri.parse(it) }
        return if (
            url != null &&
            mainUrl != null &&
            url.path != mainUrl.path
        ) {
            view?.stopLoading()
            dispatchUrlOverride(url)
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
