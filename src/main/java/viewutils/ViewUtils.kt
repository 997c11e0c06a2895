package viewutils

import android.view.View

/**
 * Drops the view's click listener, and with it the clickable state a listener gives.
 */
fun View.removeOnClickListener() {
    setOnClickListener(null)
    isClickable = false
}

/** A disabled view is dimmed and takes no taps. */
fun View.setDisabled(disabled: Boolean) {
    isEnabled = !disabled
    alpha = if (disabled) DISABLED_ALPHA else 1f
}

private const val DISABLED_ALPHA = 0.5f
