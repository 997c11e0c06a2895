/*
 * Builds a coach mark and shows it over an activity. The setters fill private fields that show
 * reads once. show then works out the target's centre relative to the content view and adds a
 * CoachOverlay that fills the content. The overlay dims the screen and draws the circle. Its touch
 * listener removes the overlay on the first lifted finger, and it runs onTargetClick only when
 * that lift falls inside the circle. The setters can be called in any order, but targetView must
 * be set before show, or show returns false.
 */
package ru.hh.shared.core.ui.coach.presentation

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A coach mark: a dimmed layer over the activity's content with a circle around the target view
 * and a title beside it. A tap on the circle runs the target's action; any tap closes the mark.
 */
class CoachBuilder {

    enum class CoachType { TAP_TARGET }

    private var type: CoachType = CoachType.TAP_TARGET
    private var title: String = ""
    /**
     * Held in dp: show multiplies it by the display density. With zero, only a lift exactly at the
     * centre counts as a target tap.
     */
    private var targetRadius: Int = 0
    private var targetView: View? = null
    private var targetTinted: Boolean = false
    private var onTargetClick: () -> Unit = {}

    fun type(type: CoachType) = apply { this.type = type }

    fun title(title: String) = apply { this.title = title }

    fun targetRadius(radius: Int) = apply { targetRadius = radius }

    fun targetView(view: View) = apply { targetView = view }

    fun targetTinted(tinted: Boolean) = apply { targetTinted = tinted }

    fun onTargetClick(action: () -> Unit) = apply { onTargetClick = action }

    /**
     * True when the mark was shown: the target is laid out and the activity has a content view.
     */
    fun show(activity: Activity): Boolean {
        // A detached view, or one not yet laid out (width 0), has no usable position, so show
        // returns false and adds nothing.
        val target = targetView?.takeIf { it.isAttachedToWindow && it.width > 0 } ?: return false
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return false
        // Both locations are in window coordinates. Subtracting the content's location gives
        // coordinates relative to the overlay, which fills the content view. For example, a target
        // at (100, 300) sized 80×40 with content at (0, 80) gives a centre of (140, 240).
        val targetLocation = IntArray(2).also(target::getLocationInWindow)
        val contentLocation = IntArray(2).also(content::getLocationInWindow)
        val centerX = (targetLocation[0] - contentLocation[0] + target.width / 2).toFloat()
        val centerY = (targetLocation[1] - contentLocation[1] + target.height / 2).toFloat()
        // For example, 24 dp at density 2.0 gives a radius of 48 px.
        val radius = targetRadius * activity.resources.displayMetrics.density
        val overlay = CoachOverlay(activity, centerX, centerY, radius, targetTinted).apply {
            // The title is centred horizontally. It sits half the distance from the overlay's top
            // to the circle's top, and never above the overlay: a centre Y of 240 with radius 48
            // gives a topMargin of 96.
            addView(
                TextView(activity).apply {
                    text = title
                    setTextColor(Color.WHITE)
                },
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL or Gravity.TOP
                ).apply { topMargin = (centerY - radius).toInt().coerceAtLeast(0) / 2 }
            )
        }
        // Returning true consumes every touch, so nothing under the overlay receives it. Only
        // ACTION_UP acts.
        overlay.setOnTouchListener { view, event ->
            if (event.action == android.view.MotionEvent.ACTION_UP) {
                val dx = event.x - centerX
                val dy = event.y - centerY
                // The overlay is removed before the check, so any tap closes the mark. Event
                // coordinates are relative to the overlay, the same frame as the centre, and
                // squared distances are compared to avoid a square root.
                content.removeView(view)
                if (dx * dx + dy * dy <= radius * radius) onTargetClick()
            }
            true
        }
        content.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return true
    }

    /**
     * The full-size dim layer that draws the circle at the given centre and radius, in pixels.
     */
    private class CoachOverlay(
        activity: Activity,
        private val centerX: Float,
        private val centerY: Float,
        private val radius: Float,
        private val tinted: Boolean,
    ) : FrameLayout(activity) {

        /**
         * When tinted, the circle is filled with translucent white. Otherwise it is drawn as an
         * opaque white ring 6 px wide.
         */
        private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = if (tinted) Paint.Style.FILL else Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH
            alpha = if (tinted) TINT_ALPHA else OPAQUE
        }

        init {
            // A ViewGroup skips onDraw unless told otherwise, and without this call the circle
            // would never be drawn.
            setWillNotDraw(false)
            setBackgroundColor(Color.argb(DIM_ALPHA, 0, 0, 0))
        }

        override fun onDraw(canvas: Canvas) {
            // super draws the dim background first, so the circle is painted over it.
            super.onDraw(canvas)
            canvas.drawCircle(centerX, centerY, radius, circlePaint)
        }

        private companion object {
            const val DIM_ALPHA = 179
            const val TINT_ALPHA = 96
            const val OPAQUE = 255
            const val STROKE_WIDTH = 6f
        }
    }
}
