/*
 * Built only through its Builder, which demands all three views. Each show call hides the other
 * two views, cancelling their running fades, and animates only a view that was not already
 * visible.
 */
package widgets

import android.view.View

/**
 * Shows one of a view's three states (its content, a progress or an error) and hides the other two; with the
 * animation on, the view shown fades in over the duration set.
 */
class ViewStateSwitcher private constructor(
    private val contentView: View,
    private val progressView: View,
    private val errorView: View,
    private val animationDuration: Long,
    private val withAnimation: Boolean,
) {

    fun showContent() = show(contentView)

    fun showProgress() = show(progressView)

    fun showError() = show(errorView)

    private fun show(shown: View) {
        // Views are compared by identity, so a View passed for two states is never hidden when
        // either of those states is shown.
        listOf(contentView, progressView, errorView).filter { it !== shown }.forEach {
            it.animate().cancel()
            it.visibility = View.GONE
        }
        // Returning here keeps a repeated call, such as showContent twice, from resetting alpha to
        // 0 and flickering the view.
        if (shown.visibility == View.VISIBLE) return
        shown.visibility = View.VISIBLE
        if (withAnimation) {
            // The fade starts from invisible. With the default duration of 0 ms, the view appears
            // at once.
            shown.alpha = 0f
            shown.animate().alpha(1f).setDuration(animationDuration).start()
        }
    }

    class Builder {
        private var contentView: View? = null
        private var progressView: View? = null
        private var errorView: View? = null
        private var animationDuration: Long = 0L
        private var withAnimation: Boolean = false

        fun withContentView(view: View) = apply { contentView = view }

        fun withProgressView(view: View) = apply { progressView = view }

        fun withErrorView(view: View) = apply { errorView = view }

        fun withAnimationDuration(durationMs: Long) = apply { animationDuration = durationMs }

        fun withAnimation(enabled: Boolean) = apply { withAnimation = enabled }

        /**
         * Throws IllegalArgumentException naming the first view left unset. The animation defaults
         * to off.
         */
        fun build(): ViewStateSwitcher = ViewStateSwitcher(
            contentView = requireNotNull(contentView) { "content view not set" },
            progressView = requireNotNull(progressView) { "progress view not set" },
            errorView = requireNotNull(errorView) { "error view not set" },
            animationDuration = animationDuration,
            withAnimation = withAnimation,
        )
    }
}
