package viewstate

import android.view.View

private const val DISABLED_ALPHA = 0.5f

/**
 * Dims the view while it is disabled, and shows it whole again once it is enabled.
 */
fun View.applyDisableState(isDisabled: Boolean) {
    alpha = if (isDisabled) DISABLED_ALPHA else 1f
}
