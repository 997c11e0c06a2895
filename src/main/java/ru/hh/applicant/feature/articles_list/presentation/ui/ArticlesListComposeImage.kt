package ru.hh.applicant.feature.articles_list.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage

/**
 * An article's picture across the top of its card, 160dp tall, cropped to fill it; nothing shows
 * while it loads or when it fails.
 */
@Composable
internal fun ArticlesListComposeImage(imageUrl: String) {
    GlideImage(
        imageModel = { imageUrl },
        modifier = Modifier.fillMaxWidth().height(160.dp),
        success = { imageState ->
            imageState.imageBitmap?.let { bitmap ->
                Image(bitmap = bitmap, contentDescription = null, modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            }
        },
    )
}
