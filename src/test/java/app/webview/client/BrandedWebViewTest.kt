/*
 * Checks BrandedWebView and the BrandedDescriptionWebClient it installs by calling the client's
 * callbacks directly and recording which listener callbacks fire. The first test covers the
 * padding flags, a single full-load report and link handling. The second covers main-frame errors,
 * which hold back the full-load report until a new main-frame request clears them.
 */
package app.webview.client

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import employer.info.ui.EmployerBrandingDescriptionListenerModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrandedWebViewTest {

    /**
     * Holds the listener calls in the order they fire, and each test compares the whole list at
     * its end.
     */
    private val events = mutableListOf<String>()
    private val listener = EmployerBrandingDescriptionListenerModel(
        onStartBrandingDescriptionLoading = { events += "start" },
        onFullPageLoadFinishedListener = { events += "finished" },
        onLoadingErrorListener = { events += "error" },
        onPageCommitVisible = { events += "visible" },
        handleOpenUrlListener = { events += "open $it" },
    )
    private val view = BrandedWebView(RuntimeEnvironment.getApplication())
    /**
     * A getter, so the client is read from the view each time rather than captured at
     * construction.
     */
    private val client get() = view.webViewClient as BrandedDescriptionWebClient

    /**
     * Only the URL and the main-frame flag vary between requests.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun `the branded page loads once, reports its first full load, and hands links to other pages to the listener`() {
        // The two flags turn horizontal padding on and vertical padding off, as the last assertion
        // reads back.
        view.loadUrlWithPadding("https://jobsite.example/employer/1/branding", true, false, listener)
        assertEquals("https://jobsite.example/employer/1/branding", shadowOf(view).lastLoadedUrl)

        client.onPageFinished(view, "https://jobsite.example/employer/1/branding")
        // A second finish of the same page adds no second finished event.
        client.onPageFinished(view, "https://jobsite.example/employer/1/branding")
        // A link to another page is taken from the WebView and passed to the listener.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://jobsite.example/vacancy/5")))
        // The same page with a fragment stays in the WebView and reaches no listener.
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://jobsite.example/employer/1/branding#about")))

        assertEquals(listOf("finished", "open https://jobsite.example/vacancy/5"), events)
        assertTrue(client.state.useHorizontalPadding && !client.state.useVerticalPadding)
    }

    private val notFound = WebResourceResponse("text/html", "utf-8", 404, "Not Found", emptyMap(), null)

    @Test
    fun `a main page error is reported and keeps back the full load, until a new main page request`() {
        view.loadUrlWithPadding("https://jobsite.example/employer/1/branding", false, false, listener)

        // A failed image outside the main frame sets no error.
        client.onReceivedHttpError(view, request("https://jobsite.example/logo.png", mainFrame = false), notFound)
        assertFalse(client.state.loadingError)
        // A failed main page reports an error, and the finish after it reports no full load.
        client.onReceivedHttpError(view, request("https://jobsite.example/employer/1/branding"), notFound)
        client.onPageFinished(view, "https://jobsite.example/employer/1/branding")
        assertTrue(client.state.loadingError)

        // A new main-frame request reports start and lets the next finish count as a full load.
        client.shouldInterceptRequest(view, request("https://jobsite.example/employer/1/branding"))
        client.onPageFinished(view, "https://jobsite.example/employer/1/branding")

        assertEquals(listOf("error", "start", "finished"), events)
    }
}
