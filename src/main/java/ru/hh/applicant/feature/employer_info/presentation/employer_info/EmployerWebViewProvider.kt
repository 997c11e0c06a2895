package ru.hh.applicant.feature.employer_info.presentation.employer_info

import android.content.Context
import android.view.ViewGroup
import app.webview.client.BrandedWebView
import ru.hh.applicant.feature.employer_info.facade.di.WebViewPoolProvider

/**
 * The web views the employer page shows its description in, one a [key], kept while the page lives so that the page
 * drawn again keeps its loaded description (taken off the view it was shown in before).
 */
class EmployerWebViewProvider {

    private val pool = WebViewPoolProvider().get()

    fun get(context: Context, key: String): BrandedWebView =
        (pool.get(key) ?: BrandedWebView(context).also { pool.put(key, it) })
            .also { (it.parent as? ViewGroup)?.removeView(it) }
}
