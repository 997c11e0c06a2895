/*
 * Exercises VacancyDescriptionView in a Robolectric activity. setData loads a plain description
 * into the view's own VacancyDescriptionWebView with styling added around it, and loads a branded
 * one unchanged into a separate container. Before each test, a Toothpick scope named AppScope is
 * opened with a CountryHostSource and a UriSource bound, because the base URL and the rewriting of
 * relative links depend on them. The scope is closed after each test so the bindings do not carry
 * over.
 */
package ru.hh.shared.core.vacancy.view.info

import android.app.Activity
import android.view.View
import android.webkit.WebView
import app.working.conditions.VacancyDescription
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.android.R
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.data_source.region.UriSource
import ru.hh.shared.core.model.ApiConstants
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class VacancyDescriptionViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun openAppScope() {
        // Both sources get the same host, so the loaded base URL and the host put in front of
        // relative links agree in the assertions below.
        val hosts = CountryHostSource(object : DataSourceDeps {
            override fun getDataSourceName() = "jobsite.example"
        })
        val uris = UriSource(hosts, ApiConstants("app", "1", "android", "android", "https", "35", "robolectric"), object : UriSourceDeps {
            override fun getBaseUrl() = "jobsite.example"
        })
        // The bindings are installed in @Before, so AppScope already holds them when the view is
        // created and given data inside a test.
        Toothpick.openScope("AppScope").installModules(module {
            bind<CountryHostSource>().toInstance(hosts)
            bind<UriSource>().toInstance(uris)
        })
    }

    @After
    fun closeAppScope() {
        Toothpick.closeScope("AppScope")
    }

    @Test
    fun `the description loads into a web view on the country host, and its links go to the listener`() {
        val opened = mutableListOf<String>()
        // Every URL the web view passes to the listener is collected in order, so the last
        // assertion checks both the rewriting and the order.
        val view = VacancyDescriptionView(activity).apply { onWebOpenListener = { opened += it } }
        activity.setContentView(view)

        view.setData(VacancyDescription(htmlOrTextDescription = "<p>Kotlin developer</p>", brandedDescription = ""))

        // The plain description is expected in the view's first child. The Robolectric shadow
        // records the last loadDataWithBaseURL call, so the HTML can be read without rendering it.
        val webView = view.getChildAt(0) as VacancyDescriptionWebView
        val loaded = shadowOf(webView).lastLoadDataWithBaseURL
        assertEquals("jobsite.example", loaded.baseUrl)
        assertTrue(loaded.data.contains("<p>Kotlin developer</p>"))
        // The margin and font-size rules are the styling wrapped around a plain description. The
        // branded test checks that this styling is absent.
        assertTrue(loaded.data.contains("margin-left:16px;"))
        assertTrue(loaded.data.contains("font-size: 16px;"))
        // After a successful load, the error view stays gone.
        assertEquals(View.GONE, view.findViewById<View>(R.id.view_vacancy_description_error).visibility)

        // A relative path comes back with the https scheme and the country host in front of it. An
        // absolute URL on another host passes through unchanged. Both calls return true, so the
        // web view does not navigate itself.
        val client = shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "/employer/7"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://other.example/about"))
        assertEquals(listOf("https://jobsite.example/employer/7", "https://other.example/about"), opened)
    }

    @Test
    fun `a branded description keeps its own look and loads inside the branding container`() {
        val view = VacancyDescriptionView(activity)
        activity.setContentView(view)

        view.setData(VacancyDescription(htmlOrTextDescription = "plain", brandedDescription = "<div class=\"brand\">Brand</div>"))

        val container = view.findViewById<android.view.ViewGroup>(R.id.view_vacancy_description_web_view_container)
        assertEquals(View.VISIBLE, container.visibility)
        // The branded HTML is loaded into the container's first child, not into the view's main
        // web view.
        val data = shadowOf(container.getChildAt(0) as WebView).lastLoadDataWithBaseURL.data
        assertTrue(data.contains("<div class=\"brand\">Brand</div>"))
        // With no font-size rule, none of the plain styling was added. The plain text given
        // alongside the branded description is not loaded at all.
        assertEquals(false, data.contains("font-size"))
        assertEquals(false, data.contains("plain"))
    }
}
