package ru.hh.shared.core.model.vacancy.brand_cover

import kotlinx.serialization.Serializable

/**
 * The employer's branded cover of a vacancy card: its cover image, its logo and its background.
 */
@Serializable
data class BrandCover(
    val image: BrandCoverImage? = null,
    val logo: BrandCoverImage? = null,
    val background: BrandCoverBackground,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 2L
    }
}

/**
 * An image of the cover; its scalable variant is the one a card draws.
 */
@Serializable
data class BrandCoverImage(
    val scalableImage: BrandScalableImage? = null,
) : java.io.Serializable

/**
 * An image with its size in pixels.
 */
@Serializable
data class BrandScalableImage(
    val url: String,
    val width: Int,
    val height: Int,
) : java.io.Serializable

/**
 * The cover's background: one colour, or a linear gradient over coloured stops.
 */
@Serializable
sealed class BrandCoverBackground : java.io.Serializable {

    @Serializable
    data class SolidBrandCoverBackground(val color: String) : BrandCoverBackground()

    /**
     * [angle] in degrees; each stop's position is a percent of the gradient's length.
     */
    @Serializable
    data class GradientBrandCoverBackground(
        val startColor: String? = null,
        val angle: Int,
        val colors: List<BrandGradientColor>,
    ) : BrandCoverBackground()
}

/**
 * A stop of a gradient: its position in percent and its colour.
 */
@Serializable
data class BrandGradientColor(
    val position: Int,
    val color: String,
) : java.io.Serializable
