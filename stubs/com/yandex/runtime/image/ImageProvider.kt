// Stand-in for Yandex MapKit runtime's ImageProvider (com.yandex.runtime.image.ImageProvider), which no
// registry serves. Only the members the app calls: an icon made of a bitmap.
package com.yandex.runtime.image

import android.graphics.Bitmap

class ImageProvider private constructor(val image: Bitmap) {

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): ImageProvider = ImageProvider(bitmap)
    }
}
