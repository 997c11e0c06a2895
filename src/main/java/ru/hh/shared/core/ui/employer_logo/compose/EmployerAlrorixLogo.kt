/*
 * Shows an employer's logo in Compose. A null or blank url skips loading and shows the placeholder
 * in a Box that carries the modifier. Otherwise Glide loads the url, and its loading, success and
 * failure slots decide what is drawn.
 */
package ru.hh.shared.core.ui.employer_logo.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage

/**
 * An employer's logo loaded from [url]: [placeholder] shows while it loads (and when there is no
 * url), [error] when loading fails.
 */
@Composable
fun EmployerAlrorixLogo(
    url: String?,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit,
    error: @Composable () -> Unit,
) {
    if (url.isNullOrBlank()) {
        Box(modifier) { placeholder() }
        return
    }
    // The 8 dp rounded clip is added only to GlideImage's modifier, so the Box shown for a missing
    // url has square corners. A success whose state holds no bitmap draws nothing.
    GlideImage(
        imageModel = { url },
        modifier = modifier.clip(RoundedCornerShape(8.dp)),
        loading = { placeholder() },
        success = { imageState ->
            imageState.imageBitmap?.let { bitmap ->
                Image(bitmap = bitmap, contentDescription = null, contentScale = ContentScale.Fit)
            }
        },
        failure = { error() },
    )
}
