package swipe

import android.graphics.Color

/**
 * The colours of the list rows' swipe action.
 */
object SwipeActionColors {
    val titleColor = Color.WHITE
}
