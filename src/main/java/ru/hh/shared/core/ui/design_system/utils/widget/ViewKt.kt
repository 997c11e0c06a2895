package ru.hh.shared.core.ui.design_system.utils.widget

import android.content.res.ColorStateList
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Sets the margins given; the others stay as they are.
 */
fun View.setMargins(
    leftMarginPx: Int? = null,
    topMarginPx: Int? = null,
    rightMarginPx: Int? = null,
    bottomMarginPx: Int? = null,
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    leftMarginPx?.let { params.leftMargin = it }
    topMarginPx?.let { params.topMargin = it }
    rightMarginPx?.let { params.rightMargin = it }
    bottomMarginPx?.let { params.bottomMargin = it }
    layoutParams = params
}

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Hides the view when [condition] holds, shows it otherwise.
 */
fun View.hideIf(condition: Boolean) {
    visibility = if (condition) View.GONE else View.VISIBLE
}

/**
 * Hides the view when [isGone], shows it otherwise.
 */
fun View.setGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

/**
 * Shows [text], or hides the view when there is none.
 */
fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    setGone(text.isNullOrEmpty())
}

fun View.setPaddings(start: Int, top: Int, end: Int, bottom: Int) {
    setPaddingRelative(start, top, end, bottom)
}

/**
 * Shows or hides the view at once, stopping any animation of it that is still running.
 */
fun View.showNow(isVisible: Boolean) {
    animate().cancel()
    if (isVisible) alpha = 1f
    setVisible(isVisible)
}

/**
 * Sets the view's height in its layout params and lays it out again.
 */
fun View.updateHeight(height: Int) {
    val params = layoutParams ?: return
    if (params.height != height) {
        params.height = height
        layoutParams = params
    }
}

fun View.makeGone() = setVisible(false)

fun View.makeVisible() = setVisible(true)

fun View.isAttached(): Boolean = isAttachedToWindow

/** True while the content can still scroll up, so part of it is under the view's top edge. */
fun View.canScrollUp(): Boolean = canScrollVertically(-1)

/** Runs [onClick] on a click, ignoring the clicks that come too soon after the last one. */
fun View.viewThrottle(onClick: () -> Unit) = setThrottledClickListener { onClick() }

/**
 * A click listener that ignores the clicks that come within [intervalMs] of the last one it ran.
 */
fun View.setThrottledClickListener(intervalMs: Long = THROTTLE_INTERVAL_MS, onClick: (View) -> Unit) {
    var lastClickAt = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt == 0L || now - lastClickAt >= intervalMs) {
            lastClickAt = now
            onClick(view)
        }
    }
}

private const val THROTTLE_INTERVAL_MS = 500L

/** Shows [text] (nothing when null), setting it only when it differs from what is shown. */
fun TextView.updateText(text: CharSequence?) {
    val newText = text ?: ""
    if (this.text.toString() != newText.toString()) this.text = newText
}

/** Tints the view's background with [color]. */
fun View.setBackgroundTint(@ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

/** Takes the text appearance that the theme gives [attr] (none when the theme gives none). */
fun TextView.setTextAppearanceAttr(@AttrRes attr: Int) {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
        setTextAppearance(value.resourceId)
    }
}
