/*
 * Stacks an optional brand cover above a standard vacancy card. The caller's MutableState drives
 * the cover: the hide button writes false into it, and the column then recomposes without the
 * cover. BrandCover takes its height from the cover image's aspect ratio, or a fixed height when
 * the ratio can't be used. It paints the plain colour and the gradient behind the image through
 * coverBackground and toBrush, and lays the hide button over the top-end corner.
 */
package ru.hh.shared.core.vacancy.card.brand_cover.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import cardstrings.VacancyCardStrings
import com.skydoves.landscapist.glide.GlideImage
import kotlin.math.cos
import kotlin.math.sin
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandVacancyCoverLinearGradientUiModel
import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandVacancyCoverUiModel
import ru.hh.shared.core.vacancy.card.ui.components.VacancyCard
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel

/**
 * A vacancy card under the employer's brand cover. The cover shows while [brandCoverShowState] is
 * true; its hide button sets it to false and leaves the card alone.
 */
@Composable
fun BrandVacancyCard(
    brandCoverShowState: MutableState<Boolean>,
    brandCoverUiModel: BrandVacancyCoverUiModel,
    vacancyCardUiModel: VacancyCardUiModel,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        // The cover is read from the state on every recomposition, so any writer of
        // brandCoverShowState can hide or restore it.
        if (brandCoverShowState.value) {
            BrandCover(
                model = brandCoverUiModel,
                onShown = { vacancyCardUiModel.onBrandCoverShown?.invoke() },
                onHide = { brandCoverShowState.value = false },
            )
        }
        // The card is drawn whatever the state is, so hiding the cover only removes the block
        // above it.
        VacancyCard(vacancyCardUiModel)
    }
}

@Composable
private fun BrandCover(model: BrandVacancyCoverUiModel, onShown: () -> Unit, onHide: () -> Unit) {
    val image = model.cover
    // Both sides must be positive, so a zero height can't make an infinite or NaN ratio. For
    // example, 1200x400 gives a ratio of 3, so a 360 dp wide box is 120 dp tall.
    val size = if (image != null && image.width > 0 && image.height > 0) {
        Modifier.aspectRatio(image.width.toFloat() / image.height)
    } else {
        Modifier.height(COVER_HEIGHT.dp)
    }
    // clip comes before coverBackground and the children, so the colour, the gradient and the
    // image all follow the rounded top corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(size)
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .coverBackground(model)
            .testTag("vacancy_card__brand_cover")
            .onShown(onShown),
    ) {
        // With no cover image, only the background colour and gradient fill the box. When the
        // loaded bitmap is null, nothing is drawn over the background either.
        image?.let {
            GlideImage(
                imageModel = { it.url },
                modifier = Modifier.matchParentSize(),
                success = { state ->
                    state.imageBitmap?.let { bitmap ->
                        Image(bitmap = bitmap, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.matchParentSize())
                    }
                },
            )
        }
        // This Box is declared after the image, so the hide button is drawn on top of it.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .background(Color.White.copy(alpha = 0.8f), RoundedCornerShape(12.dp))
                .clickable(onClick = onHide)
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .testTag("vacancy_card__brand_cover_hide"),
        ) {
            AlrorixText(spec = MTextSpec(TextRes.fromRes(VacancyCardStrings.hideBrandCover), AlrorixTextTypography.LabelRegular3))
        }
    }
}

/**
 * The plain colour under the gradient, the gradient drawn along its angle (0 degrees upwards,
 * clockwise).
 */
private fun Modifier.coverBackground(model: BrandVacancyCoverUiModel): Modifier {
    // With no colour, the chain starts from the receiver unchanged. A colour is painted first, and
    // the gradient drawn later shows over it wherever it is not transparent.
    val color = model.backgroundColor?.let { background(Color(it)) } ?: this
    // With no gradient, only the colour (or nothing) is added.
    val gradient = model.backgroundGradient ?: return color
    return color.drawBehind { drawRect(gradient.toBrush(size.width, size.height)) }
}

private fun BrandVacancyCoverLinearGradientUiModel.toBrush(width: Float, height: Float): Brush {
    // Subtracting 90 turns the model's angle (0 upward, clockwise) into screen math, where 0
    // points right and y grows downward. At angle 0 this gives -90°, so cos is 0 and sin is -1.
    val radians = Math.toRadians(angle - 90.0)
    val dx = (cos(radians) * width / 2).toFloat()
    // Half the height times sin. At angle 0, dy = -h/2, so start = center + (0, h/2) is the bottom
    // middle and end is the top middle, and the colours run upward.
    val dy = (sin(radians) * height / 2).toFloat()
    // Both offsets are scaled by the half-sides, not by a radius, so the end points sit on the box
    // edges. For example, at 90° on a 200x100 box, start is (0, 50) and end is (200, 50).
    val center = Offset(width / 2, height / 2)
    // Each stop keeps its fraction from the model; only the colour Int is wrapped in Color.
    return Brush.linearGradient(
        colorStops = *gradientColors.map { (stop, color) -> stop to Color(color) }.toTypedArray(),
        start = center - Offset(dx, dy),
        end = center + Offset(dx, dy),
    )
}

/**
 * Height in dp used when the cover has no image or its size has a zero or negative side.
 */
private const val COVER_HEIGHT = 120
