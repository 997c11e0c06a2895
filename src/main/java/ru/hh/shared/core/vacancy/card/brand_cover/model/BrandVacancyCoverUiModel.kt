package ru.hh.shared.core.vacancy.card.brand_cover.model

import androidx.compose.runtime.Immutable

/**
 * The employer's brand cover over a vacancy card: its cover image, its logo and its plain or gradient background.
 */
@Immutable
data class BrandVacancyCoverUiModel(
    val cover: BrandScalableImageUiModel?,
    val logo: BrandScalableImageUiModel?,
    val backgroundColor: Int?,
    val backgroundGradient: BrandVacancyCoverLinearGradientUiModel?,
)

/**
 * An image of the cover with its size in pixels.
 */
@Immutable
data class BrandScalableImageUiModel(
    val url: String,
    val width: Int,
    val height: Int,
)

/**
 * A linear gradient: its angle in degrees and its stops (fraction to colour).
 */
@Immutable
data class BrandVacancyCoverLinearGradientUiModel(
    val angle: Int,
    val gradientColors: List<Pair<Float, Int>>,
)
