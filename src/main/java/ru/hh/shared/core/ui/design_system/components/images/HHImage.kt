/*
 * Draws an ImageSource in one of two ways. A drawable resource goes through painterResource. A URL
 * goes through Landscapist's GlideImage, which shows the source's placeholder while loading and
 * its error content on failure.
 */
package ru.hh.shared.core.ui.design_system.components.images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.request.RequestOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Shows the picture of [source].
 */
@Composable
fun HHImage(source: ImageSource, modifier: Modifier = Modifier) {
    // For a URL, any transformation is put into Glide RequestOptions, and the bitmap is cropped to
    // fill the space. modifier goes on GlideImage, not on the inner Image. A success without a
    // bitmap draws nothing.
    when (source) {
        is ImageSource.Resource -> Image(painterResource(source.id), contentDescription = null, modifier = modifier)
        is ImageSource.Url -> GlideImage(
            imageModel = { source.url },
            modifier = modifier,
            requestOptions = {
                source.transformation?.let { RequestOptions().transform(it) } ?: RequestOptions()
            },
            loading = { source.placeholder() },
            success = { state ->
                state.imageBitmap?.let { Image(bitmap = it, contentDescription = null, contentScale = ContentScale.Crop) }
            },
            failure = { source.error() },
        )
    }
}
