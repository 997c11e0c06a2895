package ru.hh.shared.feature.webclient

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.deeplink.DeepLinkRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.hh.android.new_di.DI
import ru.hh.shared.core.data_source.data.device.DeviceInfoService
import ru.hh.shared.feature.webclient.model.WebClientInitParams

/**
 * The app's own browser screen: loads the page in a web view and hands each address the page goes to
 * to the web client's mediator under the screen's request code; a result for it ends the screen with
 * that result when the screen was opened for one. A payment link that the page goes to is the app's: the
 * mediator opens the payment. The site's pages get the device's id, and a signed-in user's the one-time
 * key that signs them in there (the page loads without it when the key can't be had).
 */
class WebClientFragment : Fragment() {

    private val router: DeepLinkRouter
        get() = DI.getAppScope().getInstance(DeepLinkRouter::class.java)

    private val requestCode: Int?
        get() = requireArguments().getInt(ARG_REQUEST_CODE, NO_CODE).takeIf { it != NO_CODE }

    private var pageLoad: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    onPageRequested(request.url.toString())

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = onPageRequested(url)
            }
            load(this, requireArguments().getString(ARG_URL).orEmpty())
        }

    override fun onDestroyView() {
        pageLoad?.dispose()
        super.onDestroyView()
    }

    private fun load(webView: WebView, url: String) {
        val siteHost = Uri.parse(router.baseUrl).host
        val host = Uri.parse(url).host
        if (siteHost == null || host == null || (host != siteHost && !host.endsWith(".$siteHost"))) return webView.loadUrl(url)
        val page = router.appendUuidParam(url, DI.getAppScope().getInstance(DeviceInfoService::class.java).getUuid())
        if (!router.isAuthorized()) return webView.loadUrl(page)
        pageLoad = router.loadAuthToken()
            .map { key -> router.appendKeyParam(page, key) }
            .onErrorReturnItem(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(webView::loadUrl)
    }

    private fun onPageRequested(url: String): Boolean {
        val result = router.sendRequest(url, requestCode) ?: return router.isUriSupported(Uri.parse(url))
        if (requireArguments().getBoolean(ARG_RETURN_RESULT)) router.onResult(requestCode, result)
        return true
    }

    companion object {
        private const val ARG_URL = "web_client_url"
        private const val ARG_REQUEST_CODE = "web_client_request_code"
        private const val ARG_RETURN_RESULT = "web_client_return_result"
        private const val NO_CODE = Int.MIN_VALUE

        fun newInstance(params: WebClientInitParams): WebClientFragment = WebClientFragment().apply {
            arguments = bundleOf(
                ARG_URL to params.url,
                ARG_REQUEST_CODE to (params.requestCode ?: NO_CODE),
                ARG_RETURN_RESULT to params.returnResult,
            )
        }
    }
}
