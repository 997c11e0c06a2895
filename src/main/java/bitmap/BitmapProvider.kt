/*
 * Exposes an array of Glide bitmap transformations for implementers to supply.
 */
package bitmap

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation

interface BitmapProvider {
    val bitmaps: Array<Transformation<Bitmap>>
}
