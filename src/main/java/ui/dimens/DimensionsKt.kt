/*
 * Converts dp, sp and px using the system display metrics rather than a Context.
 */
package ui.dimens

import android.content.res.Resources
import android.util.TypedValue

fun Float.dpToPx(): Float {
    return this * Resources.getSystem().displayMetrics.density
}

fun Int.dpToPxInt(): Int {
    // toInt truncates: 3 dp at density 2.625 gives 7.875, then 7.
    return this.toFloat().dpToPx().toInt()
}

fun Int.spToPx(): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
}

fun Float.pxToDp(): Float {
    return this / Resources.getSystem().displayMetrics.density
}

fun Int.pxToDpInt(): Int {
    // Truncates as well: 10 px at density 3 gives 3.33, then 3.
    return this.toFloat().pxToDp().toInt()
}
