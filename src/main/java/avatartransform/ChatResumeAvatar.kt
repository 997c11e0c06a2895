package avatartransform

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * How a chat's resume placeholder image is cut: round.
 */
object ChatResumeAvatar {
    val value: List<Transformation<Bitmap>> = listOf(CircleCrop())
}
