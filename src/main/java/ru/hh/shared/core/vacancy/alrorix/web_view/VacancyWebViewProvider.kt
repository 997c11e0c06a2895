package ru.hh.shared.core.vacancy.alrorix.web_view

import android.content.Context
import androidx.compose.runtime.Stable
import ru.hh.antibot_web_view.WebViewPool
import ru.hh.shared.core.vacancy.view.info.VacancyDescriptionWebView
import toothpick.InjectConstructor

/**
 * Web views are keyed by vacancyId, so every call for the same vacancy returns one shared
 * instance.
 */
@InjectConstructor
@Stable
class VacancyWebViewProvider(
    private val webViewPool: WebViewPool<VacancyDescriptionWebView>,
    private val vacancyId: String,
) {

    private fun createWebView(context: Context): VacancyDescriptionWebView = VacancyDescriptionWebView(context)

    /**
     * The context is used only when the pool has no web view for this vacancy yet.
     */
    fun getWebView(context: Context): VacancyDescriptionWebView {
        // Reuse the pooled web view for this vacancy, otherwise create one and put it into the pool
        return webViewPool.get(vacancyId)
            ?: createWebView(context).also { webViewPool.put(vacancyId, it) }
    }
}
