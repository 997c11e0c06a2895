package ru.hh.shared.core.ui.design_system_utils

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import toothpick.InjectConstructor

/**
 * How a person's photo is cut for a cell's round avatar: filled to a square, then to a circle.
 */
@InjectConstructor
class CircleFaceCellImageTransform {
    val transforms: List<Transformation<Bitmap>> = listOf(CenterCrop(), CircleCrop())
}
