package ru.hh.shared.core.ui.design_system.components.images

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.bumptech.glide.load.Transformation

/**
 * What an [HHImage] shows: a drawable of the app, or a picture loaded from a URL, with what shows while it loads
 * and when it fails, and the transformation applied to it.
 */
sealed interface ImageSource {

    data class Resource(@DrawableRes val id: Int) : ImageSource

    class Url(
        val url: String,
        val placeholder: @Composable () -> Unit,
        val error: @Composable () -> Unit,
        val transformation: Transformation<Bitmap>? = null,
    ) : ImageSource
}
