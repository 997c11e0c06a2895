package bitmap

import android.graphics.Bitmap
import image.BitmapTarget

interface BitmapProvider {
    /**
     * An Array, so holders can replace entries though the property is read-only.
     */
    val bitmaps: Array<BitmapTarget<Bitmap>>
}
