/*
 * Shows a vacancy description in a VacancyDescriptionWebView and falls back to plain text or an
 * error panel when the web view can't be used. setData finds the web view by its tag or creates
 * it, then loads the description. A branded description goes into the branding container, and
 * anything else goes directly into this view. If creation fails because web views are unavailable,
 * an error panel with a retry button appears, and retry calls setData again after a short delay.
 * When the renderer process dies, the web view is removed and destroyed and the last description
 * is shown as HTML-parsed text.
 */
package ru.hh.shared.core.vacancy.view.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import databinding.ViewVacancyDescriptionBinding
import ui.dimens.dpToPxInt
import logging.Logger
import app.working.conditions.VacancyDescription
import ru.hh.shared.core.ui.design_system.utils.widget.gone
import ru.hh.shared.core.ui.design_system.utils.widget.goneIf
import ru.hh.shared.core.ui.design_system.utils.widget.isWebViewUnavailable
import ru.hh.shared.core.ui.design_system.utils.widget.show
import ru.hh.shared.core.ui.design_system.utils.widget.showOrGone
import ru.hh.shared.core.utils.android.isLegacySamsungOnAndroid9
import webview.RenderProcessGoneListener

class VacancyDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    RenderProcessGoneListener {

    /**
     * Last description passed to setData; the renderer-loss handler uses it for fallback text, and
     * clearWebView resets it.
     */
    private var description: VacancyDescription? = null

    companion object {
        /**
         * Marks the one web view this view creates, so repeated setData calls and cleanup find and
         * reuse it rather than adding another.
         */
        private const val WEB_VIEW_NEW_TAG = "WEB_VIEW_NEW_TAG"
        private const val LOG_TAG = "NorleTecDescView"
    }

    private val binding: ViewVacancyDescriptionBinding = ViewVacancyDescriptionBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Copied into a web view only when that view is created, so it must be set before the first
     * setData to take effect.
     */
    var onWebOpenListener: ((String) -> Unit)? = null

    // The web view renderer is gone: drop the web view and fall back to plain text
    override fun onRenderProcessGone(didCrash: Boolean) {
        // Searches the whole subtree, and the view is detached before destroy so the dead web view
        // leaves the hierarchy.
        findViewWithTag<VacancyDescriptionWebView>(WEB_VIEW_NEW_TAG)?.let { webView ->
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
        val currentDescription = description
        if (currentDescription != null) {
            showFallbackText(currentDescription)
        } else {
            binding.viewVacancyDescriptionWebViewContainer.gone()
            binding.viewVacancyDescriptionError.show()
            binding.viewVacancyDescriptionRetryButton.gone()
        }
    }

    fun clearWebView() {
        findViewWithTag<VacancyDescriptionWebView>(WEB_VIEW_NEW_TAG)?.destroy()
        // Forgetting the description means a later renderer loss shows the error panel instead of
        // fallback text.
        description = null
    }

    fun setData(description: VacancyDescription) {
        this.description = description

        with(description) {
            // Branding needs a non-empty branded description and a device that isn't a legacy
            // Samsung on Android 9.
            val isBrandingAllowed = brandedDescription.isNotEmpty() && !isLegacySamsungOnAndroid9()

            val container: ViewGroup = if (isBrandingAllowed) {
                binding.viewVacancyDescriptionWebViewContainer
            } else {
                this@VacancyDescriptionView
            }

            val webView: VacancyDescriptionWebView? = try {
                // Lookup comes first, and a new web view is inserted at index 0 so it sits below
                // the container's other children; a null context yields null and leads to the
                // error state.
                container.findViewWithTag<VacancyDescriptionWebView>(WEB_VIEW_NEW_TAG) ?: container.context?.run {
                    createWebView(this).apply {
                        tag = WEB_VIEW_NEW_TAG
                        container.addView(this, 0)
                    }
                }
            } catch (error: Exception) {
                // Only web-view-unavailable failures are logged and turned into the error state;
                // any other exception propagates.
                if (error.isWebViewUnavailable()) {
                    Logger.tag(LOG_TAG).error(error)
                    null
                } else {
                    throw error
                }
            }

            // Without branding the web view lives directly in this view, so the branding container
            // is hidden.
            binding.viewVacancyDescriptionWebViewContainer.goneIf(isBrandingAllowed.not())

            if (webView != null) {
                showWebView(webView, description)
            } else {
                showErrorState(description)
            }
        }
    }

    private fun showWebView(webView: VacancyDescriptionWebView, description: VacancyDescription) {
        binding.viewVacancyDescriptionError.gone()
        webView.show()
        webView.loadVacancyDescription(description)
    }

    private fun createWebView(context: Context): VacancyDescriptionWebView = VacancyDescriptionWebView(context).apply {
        // Full width with wrapped height lets the loaded description decide how tall the web view
        // is.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        onWebOpenListener = this@VacancyDescriptionView.onWebOpenListener
    }

    private fun showErrorState(description: VacancyDescription) {
        binding.viewVacancyDescriptionWebViewContainer.gone()
        binding.viewVacancyDescriptionError.show()
        // The retry handler captures this description, so a retry reloads exactly what failed.
        binding.viewVacancyDescriptionRetryButton.setOnClickListener { onRetryClick(description, it) }
    }

    /**
     * Building the TextView or parsing the HTML can fail; in that case the error is logged and the
     * error panel with retry is shown instead.
     */
    private fun showFallbackText(description: VacancyDescription) = runCatching {
        addView(
            TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    val horizontalMargin = 16.dpToPxInt()
                    setMargins(horizontalMargin, 0, horizontalMargin, 0)
                }
                text = HtmlCompat.fromHtml(description.htmlOrTextDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
            },
            0
        )
    }.getOrElse { error ->
        Logger.tag(LOG_TAG).error(error)
        showErrorState(description)
    }

    private fun onRetryClick(description: VacancyDescription, view: View) {
        binding.viewVacancyDescriptionProgress.show()
        binding.viewVacancyDescriptionError.showOrGone(false)
        // The progress stays visible for 500 ms before the reload is attempted.
        postDelayed({ retryLoad(description) }, 500L)
    }

    private fun retryLoad(description: VacancyDescription) {
        // A retry posted before the view was detached does nothing, so a view that is off screen
        // isn't rebuilt.
        if (isAttachedToWindow) {
            binding.viewVacancyDescriptionProgress.gone()
            setData(description)
        }
    }
}
