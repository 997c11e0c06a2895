/*
 * Draws an avatar from a BaseAvatarSpec. The mode picks both the clip shape and what fills the
 * box, the size enum gives the side, and only an AvatarSpec can be disabled. Photo loads remote
 * URLs with Glide and local images as resources, falling back to the letters or placeholder passed
 * in. Letters and the placeholder fill the whole clipped box.
 */
package ru.hh.shared.core.ui.alrorix.component.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage

/**
 * An avatar of [spec]: the photo it names (its placeholder while it loads or when it fails), the
 * letters on their background, or the plain placeholder; square avatars have rounded corners,
 * a disabled one is dimmed.
 */
@Composable
fun AlrorixAvatar(
    spec: BaseAvatarSpec,
    modifier: Modifier = Modifier,
) {
    val mode = spec.mode
    // Circle modes clip to a circle; every Square mode clips to 12dp corners.
    val shape = if (mode is AvatarMode.Circle) CircleShape else RoundedCornerShape(12.dp)
    // Only AvatarSpec carries isEnabled; any other BaseAvatarSpec is drawn as enabled.
    val isEnabled = (spec as? AvatarSpec)?.isEnabled ?: true
    // The enum's Int becomes Dp, so Size40 gives a 40dp square. Clipping comes before the content
    // so photos and backgrounds share the shape, and a disabled avatar is drawn at 0.5 alpha.
    Box(
        modifier = modifier
            .size(spec.size.dp.dp)
            .clip(shape)
            .alpha(if (isEnabled) 1f else 0.5f),
        contentAlignment = Alignment.Center,
    ) {
        // A square image falls back to its letters when they are set, and otherwise to the plain
        // placeholder. A circle image always falls back to the placeholder.
        when (mode) {
            is AvatarMode.Square.Image -> Photo(mode.source) { mode.fallbackLetters?.let { Letters(it) } ?: Placeholder() }
            is AvatarMode.Square.Letters -> Letters(mode)
            is AvatarMode.Square.Placeholder -> Placeholder()
            is AvatarMode.Circle.Image -> Photo(mode.source) { Placeholder() }
            // A data object, so it is matched by equality without is.
            AvatarMode.Circle.Placeholder -> Placeholder()
        }
    }
}

@Composable
private fun Photo(source: ImageSource, placeholder: @Composable () -> Unit) {
    // Remote shows the fallback while loading and on failure; on success, a state with no bitmap
    // draws nothing. Local has no loading step and is drawn cropped straight from source.image.id.
    when (source) {
        is ImageSource.Remote -> GlideImage(
            imageModel = { source.url },
            loading = { placeholder() },
            success = { state ->
                state.imageBitmap?.let { Image(bitmap = it, contentDescription = null, contentScale = ContentScale.Crop) }
            },
            failure = { placeholder() },
        )
        is ImageSource.Local -> Image(
            painter = painterResource(source.image.id),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun Letters(letters: AvatarMode.Square.Letters) {
    // An exhaustive when, so a new background style needs a colour here.
    val background = when (letters.backgroundStyle) {
        AvatarStyle.LettersBackgroundStyle.Blue -> Color(0xFFD6E4FF)
        AvatarStyle.LettersBackgroundStyle.Green -> Color(0xFFD3F5DC)
        AvatarStyle.LettersBackgroundStyle.Orange -> Color(0xFFFFE4CC)
        AvatarStyle.LettersBackgroundStyle.Purple -> Color(0xFFE9DBFF)
    }
    Box(modifier = Modifier.fillMaxSize().background(background), contentAlignment = Alignment.Center) {
        // Unstyled BasicText, centred in the filled box.
        BasicText(text = letters.text)
    }
}

@Composable
private fun Placeholder() {
    // One fixed colour over the whole clipped box, used for every placeholder case.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFFE3E5E8)))
}
