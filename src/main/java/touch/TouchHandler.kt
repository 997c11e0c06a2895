package touch

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Takes over a gesture that turns out horizontal: past the touch slop, with more sideways than
 * vertical travel, it keeps the parent from stealing the gesture and scrolls the view sideways
 * itself (as far as the view can go) until the finger is lifted.
 */
class TouchHandler(context: Context) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f

    var isHorizontalScrolled: Boolean = false
        private set

    fun onTouchEvent(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                isHorizontalScrolled = false
            }

            MotionEvent.ACTION_MOVE -> {
                val totalDx = event.x - downX
                val totalDy = event.y - downY
                if (!isHorizontalScrolled && abs(totalDx) > touchSlop && abs(totalDx) > abs(totalDy)) {
                    isHorizontalScrolled = true
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (isHorizontalScrolled) {
                    val dx = (lastX - event.x).toInt()
                    if (dx != 0 && view.canScrollHorizontally(dx)) view.scrollBy(dx, 0)
                }
                lastX = event.x
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isHorizontalScrolled) view.parent?.requestDisallowInterceptTouchEvent(false)
                isHorizontalScrolled = false
            }
        }
        return true
    }
}
