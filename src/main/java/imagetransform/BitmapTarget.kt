package imagetransform

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation

/**
 * A transformation that an image goes through before it is shown.
 */
typealias BitmapTarget = Transformation<Bitmap>
