/*
 * Web view with scroll bars hidden and JavaScript and storage enabled, wired to a
 * BrandedDescriptionWebClient that both load methods configure before loading content.
 */
package app.webview.client

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import webview.BaseWebView
import employer.info.ui.EmployerBrandingDescriptionListenerModel
import java.nio.charset.StandardCharsets
import ru.hh.shared.core.ui.framework.web_client.StableWebChromeClient

@SuppressLint("SetJavaScriptEnabled")
class BrandedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWebView(context, attrs, defStyleAttr) {

    init {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        webChromeClient = StableWebChromeClient(resources)
        webViewClient = BrandedDescriptionWebClient()
        with(settings) {
            javaScriptEnabled = true
            databaseEnabled = true
            domStorageEnabled = true
        }
    }

    fun loadData(
        baseUrl: String,
        data: String,
        listenerModel: EmployerBrandingDescriptionListenerModel
    ) {
        // If the client has been replaced by another type, the call silently does nothing.
        val client = webViewClient as? BrandedDescriptionWebClient ?: return
        client.setListenerModel(listenerModel)
        // mainUrl is updated only when it changes, but the HTML is reloaded on every call.
        if (client.state.mainUrl != baseUrl) {
            client.setMainUrl(baseUrl)
        }
        this.loadDataWithBaseURL(
            baseUrl,
            data,
            "text/html",
            StandardCharsets.UTF_8.name(),
            null
        )
    }

    fun loadUrlWithPadding(
        url: String,
        useHorizontalPadding: Boolean,
        useVerticalPadding: Boolean,
        listenerModel: EmployerBrandingDescriptionListenerModel
    ) {
        val client = webViewClient as? BrandedDescriptionWebClient ?: return

        client.apply {
            setListenerModel(listenerModel)
            setPadding(useHorizontalPadding, useVerticalPadding)
        }

        // A repeat call with the same URL skips loading and only updates the listener and padding,
        // which take effect at the next commit-visible callback.
        if (client.state.mainUrl != url) {
            client.setMainUrl(url)
            loadUrl(url)
        }
    }
}
