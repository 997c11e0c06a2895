package photos

import android.widget.ImageView
import java.util.WeakHashMap

/**
 * Keeps count of the photo views shown in a scrolled list: a view is retained while its cell is attached, as many times
 * as it was attached and not yet released.
 */
object ScrollViewHelper {

    private val retained = WeakHashMap<ImageView, Int>()

    fun retainPhoto(photo: ImageView) {
        retained[photo] = (retained[photo] ?: 0) + 1
    }

    fun releasePhoto(photo: ImageView) {
        val count = (retained[photo] ?: return) - 1
        if (count > 0) retained[photo] = count else retained.remove(photo)
    }
}
