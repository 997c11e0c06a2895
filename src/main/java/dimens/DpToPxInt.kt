package dimens

import android.content.res.Resources

/**
 * This many dp in whole pixels of the device's screen (truncated, as the app's other conversions do).
 */
val Int.dpToPxInt: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
