package ru.hh.shared.core.ui.design_system.utils.widget

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.goneIf(condition: Boolean) {
    visibility = if (condition) View.GONE else View.VISIBLE
}

fun View.showOrGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Whether this error, or one that caused it, says the device has no usable WebView (none
 * installed, or it is being updated).
 */
fun Throwable.isWebViewUnavailable(): Boolean =
    generateSequence(this) { it.cause }.any { error ->
        error.javaClass.simpleName == "MissingWebViewPackageException" ||
            error.message?.contains("webview", ignoreCase = true) == true
    }
