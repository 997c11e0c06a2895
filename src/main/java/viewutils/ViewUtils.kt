package viewutils

import android.view.View

/**
 * Drops the view's click listener, and with it the clickable state a listener gives.
 */
fun View.removeOnClickListener() {
    setOnClickListener(null)
    isClickable = false
}
