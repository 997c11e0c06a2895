/*
 * Starts a smooth scroll to an adapter position with a LinearSmoothScroller whose speed is fixed
 * relative to screen density.
 */
package app.ui.recycler

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.LayoutManager.smoothScrollToPosition(
    recyclerView: RecyclerView,
    position: Int
) {
    val smoothScroller = object: LinearSmoothScroller(recyclerView.context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 480 dpi this gives about 0.0104 ms, so denser screens
            // scroll more pixels per millisecond.
            return 5f / displayMetrics.densityDpi
        }
    }.also { it.targetPosition = position }
    this.startSmoothScroll(smoothScroller)
}
