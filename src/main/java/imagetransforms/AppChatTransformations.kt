package imagetransforms

import android.graphics.Bitmap
import bitmap.BitmapProvider
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * The app's picture shapes for Glide: [rounded] crops a picture to a circle, as avatars show.
 */
object AppChatTransformations {

    val rounded: BitmapProvider = object : BitmapProvider {
        override val bitmaps: Array<Transformation<Bitmap>> = arrayOf(CircleCrop())
    }
}
