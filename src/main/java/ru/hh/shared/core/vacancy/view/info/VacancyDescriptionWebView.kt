/*
 * Renders a vacancy description as an HTML page inside a WebView and routes link taps to a
 * listener instead of navigating. loadVacancyDescription picks the branded or plain description
 * and combines CSS fragments from the private builders into one document. It loads that document
 * with the country host as the base URL. Both web clients send link taps through onUrlLoading,
 * which resolves host-less links against the country URI builder and hands the result to
 * onWebOpenListener. Touch events reach TouchHandler first, and the WebView handles an event only
 * when no horizontal scroll is in progress.
 */
package ru.hh.shared.core.vacancy.view.info

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.DimenRes
import app.working.conditions.VacancyDescription
import webview.BaseWebView
import webview.WebViewClientBase
import java.nio.charset.StandardCharsets
import touch.TouchHandler
import res.DimenIds
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.data_source.region.UriSource
import ru.hh.shared.core.ui.framework.web_client.StableWebChromeClient
import ru.hh.shared.core.ui.design_system.utils.widget.getColorFromAttr
import ru.hh.shared.core.utils.android.viewColorFromAttr
import toothpick.Toothpick
import ui.dimens.pxToDpInt
import theme.ThemeAttrs

@SuppressLint("SetJavaScriptEnabled")
class VacancyDescriptionWebView : BaseWebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Kept for the view's lifetime; onTouchEvent reads its isHorizontalScrolled flag to decide
     * whether the WebView also gets the event.
     */
    private val touchHandler = TouchHandler(context)

    /**
     * Looked up from the AppScope on every read rather than cached; onUrlLoading appends a
     * host-less link's path to it.
     */
    private val baseWebUrl: Uri.Builder
        get() = Toothpick.openScopes("AppScope")
            .getInstance(UriSource::class.java, null)
            .getCountryUriBuilder()

    /**
     * Also read on each call; it becomes the base URL of every loaded description.
     */
    private val countryHost: String
        get() = Toothpick.openScopes("AppScope").getInstance(CountryHostSource::class.java).getHost()

    /**
     * Receives the resolved URL of each link the page tries to open; when it is null, taps are
     * still swallowed because onUrlLoading returns true.
     */
    var onWebOpenListener: ((String) -> Unit)? = null

    init {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        isFocusable = false
        isFocusableInTouchMode = false
        webChromeClient = StableWebChromeClient(resources)
        // This default client stays in place unless loadVacancyDescription is given a render-gone
        // callback.
        webViewClient = createWebViewClient()
        with(settings) {
            // JavaScript, database and DOM storage are enabled for the description's HTML;
            // LOAD_NO_CACHE makes each load skip the cache and use the network.
            javaScriptEnabled = true
            databaseEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    fun loadVacancyDescription(
        vacancyDescription: VacancyDescription,
        @DimenRes horizontalMarginRes: Int = DimenIds.defaultHorizontalMargin,
        isBranding: Boolean = false,
        onRenderProcessGone: (() -> Boolean)? = null,
    ) {
        // The client is replaced per call, so a later call without a callback keeps whatever
        // client an earlier call installed.
        if (onRenderProcessGone != null) {
            webViewClient = createRenderAwareWebViewClient(onRenderProcessGone)
        }
        // Branded HTML wins when it is non-empty; an empty brandedDescription falls back to
        // htmlOrTextDescription and marks the page unbranded.
        val description = vacancyDescription.brandedDescription.ifEmpty { vacancyDescription.htmlOrTextDescription }
        val isUnbranded = vacancyDescription.brandedDescription.isEmpty()

        val fontFace = buildFontFaceStyle(isBranding)
        val margins = buildHorizontalMarginStyle(isBranding, horizontalMarginRes)
        // Branding mode relies on the page's own font, so no font-family is set. Unbranded content
        // gets Inter. Branded content shown outside branding mode gets no body text style.
        val textStyles = when {
            isBranding -> buildTextStyle(isCustomFont = true)
            isUnbranded -> buildTextStyle(isCustomFont = false)
            else -> ""
        }
        // List and paragraph spacing applies only in branding mode or to unbranded content;
        // branded content outside branding mode keeps its own CSS.
        val otherStyles = if (isBranding || isUnbranded) {
            """
            ul  { padding-left: 13px; margin: 0px; }
            ol { padding-left: 15px; margin: 0px; }
            ul li p { display: inline; }
            ol li p { display: inline; }
            ul li { padding-bottom: 4px; }
            ol li { padding-bottom: 4px; }
            p { margin: 12px 0 4px 0; }
            p:first-child { margin-top: 0px; }
        """
        } else ""
        val html = buildHtmlDocument(fontFace, description, margins, textStyles, otherStyles)

        // Only plain descriptions get the theme background; branded ones keep the view's current
        // background.
        if (isUnbranded) {
            setBackgroundColor(
                viewColorFromAttr(ThemeAttrs.backgroundColor),
            )
        }

        // The country host as base URL gives relative links and resources in the description a
        // host to resolve against.
        loadDataWithBaseURL(
            countryHost,
            html,
            "text/html",
            StandardCharsets.UTF_8.name(),
            null,
        )
    }

    /**
     * The Inter face is declared from app font resources whenever branding mode is off;
     * buildTextStyle names it only for unbranded pages.
     */
    private fun buildFontFaceStyle(isBranding: Boolean): String =
        if (!isBranding) """ 
                @font-face {
                    font-family: inter;
                    src: url("file:///android_res/font/inter_regular.otf")
                }
            """
        else ""

    /**
     * Branding mode strips all body margin and padding; otherwise the dimension is converted with
     * dimenToDp and written as equal left and right CSS px margins.
     */
    private fun buildHorizontalMarginStyle(isBranding: Boolean, @DimenRes horizontalMarginRes: Int): String =
        if (isBranding) {
            """
                margin: 0;
                padding: 0;
            """
        } else {
            val spaceSize = dimenToDp(horizontalMarginRes)
            """
                margin-left:${spaceSize}px;
                margin-right:${spaceSize}px;
                margin-top:0px;
                margin-bottom:0px;
            """
        }

    private fun buildTextStyle(isCustomFont: Boolean): String {
        // The mask drops the alpha byte so %06x yields exactly six hex digits; e.g. 0xFF212121
        // becomes #212121.
        val textColor = '#' + String.format(
            "%06x", context.getColorFromAttr(ThemeAttrs.textColor) and 0x00FFFFFF
        )

        return """
                   line-height: 20px;
                   font-size: 16px;
                   ${if (!isCustomFont) "font-family: inter;" else ""}
                   color: $textColor;
               """
    }

    /**
     * Every fragment, including the description, is inserted verbatim without escaping, so the
     * description's markup is rendered as HTML.
     */
    private fun buildHtmlDocument(
        fontFace: String,
        description: String,
        bodyMargin: String,
        bodyStyle: String,
        additionalOtherStyles: String,
    ): String =
        """
        <!DOCTYPE html>
        <html>
        <head>
        <style>
            $fontFace
            body {
                $bodyMargin
                $bodyStyle
            }
            $additionalOtherStyles
        </style>
        </head>
        <body>
            $description
        </body>
        </html>
        """

    /**
     * The resource's pixel size is passed through pxToDpInt, giving a whole number that the caller
     * uses as CSS px.
     */
    private fun dimenToDp(@DimenRes dimenId: Int): Int {
        return resources.getDimensionPixelSize(dimenId).pxToDpInt()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The handler always sees the event and its result is returned; super runs only while no
        // horizontal scroll is detected, so the WebView ignores sideways drags.
        val result = touchHandler.onTouchEvent(this, event)
        if (!touchHandler.isHorizontalScrolled) super.onTouchEvent(event)
        return result
    }

    /**
     * Both overloads, the request-based one and the deprecated string one, route to onUrlLoading;
     * super is reached only when the request, its URL or the string is null.
     */
    private fun createWebViewClient() = object : WebViewClientBase() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return request?.url?.onUriLoading() ?: super.shouldOverrideUrlLoading(view, request)
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return url?.onUrlLoading() ?: super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Uses the same link routing as createWebViewClient and adds the caller's render-process
     * callback.
     */
    private fun createRenderAwareWebViewClient(
        renderProcessGoneHandler: () -> Boolean,
    ) = object : WebViewClientBase() {
        override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail?,
        ): Boolean {
            // The callback's Boolean tells the WebView whether the crash was handled; returning
            // false lets the system kill the app process.
            return renderProcessGoneHandler()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return request?.url?.onUriLoading() ?: super.shouldOverrideUrlLoading(view, request)
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return url?.onUrlLoading() ?: super.shouldOverrideUrlLoading(view, url)
        }
    }

    private fun Uri.onUriLoading(): Boolean {
        return toString().onUrlLoading()
    }

    /**
     * Always returns true, so the WebView never navigates by itself; e.g. "/vacancy/1" has no host
     * and becomes the country builder's URL with that path.
     */
    private fun String.onUrlLoading(): Boolean {
        var uri = Uri.parse(this)
        // Links without a host are treated as paths on the base web url
        if (uri.host == null) {
            uri = Uri.parse(baseWebUrl.path(this).toString())
        }
        onWebOpenListener?.invoke(uri.toString())
        return true
    }
}
