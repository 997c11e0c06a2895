/*
 * Converts a brand snippet from the server into a BrandCover with picture, logo and background. It
 * returns null when no background can be built.
 */
package ru.hh.applicant.core.vacancy_network.mapper.small_vacancy

import ru.hh.applicant.core.vacancy_network.network.small_vacancy.brand_cover.BrandImageNetwork
import ru.hh.applicant.core.vacancy_network.network.small_vacancy.brand_cover.BrandSnippetNetwork
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCover
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCoverBackground
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCoverImage
import ru.hh.shared.core.model.vacancy.brand_cover.BrandGradientColor
import ru.hh.shared.core.model.vacancy.brand_cover.BrandScalableImage
import toothpick.InjectConstructor

/**
 * A cover needs a background: a gradient when its colours are given, else the solid colour;
 * without either there is no cover.
 */
@InjectConstructor
class BrandCoverConverter {
    fun convert(item: BrandSnippetNetwork): BrandCover? {
        // A gradient with a null or empty colour list counts as absent, so the code falls back to
        // the solid colour.
        val gradient = item.background?.gradient?.takeIf { !it.colors.isNullOrEmpty() }
        val background = when {
            // The gradient takes the plain background colour as its start colour. A missing angle
            // becomes 0, entries without a colour are dropped, and a missing position becomes 0.
            // Example: entries (no position, "#fff") and (50, no colour) give the single
            // BrandGradientColor(0, "#fff").
            gradient != null -> BrandCoverBackground.GradientBrandCoverBackground(
                startColor = item.background.color,
                angle = gradient.angle ?: 0,
                colors = gradient.colors.orEmpty().mapNotNull { color ->
                    color.color?.let { BrandGradientColor(position = color.position ?: 0, color = it) }
                },
            )
            item.background?.color != null -> BrandCoverBackground.SolidBrandCoverBackground(item.background.color)
            else -> return null
        }
        // Picture and logo are independent: either may be null while the cover still exists.
        return BrandCover(image = item.picture?.toImage(), logo = item.logo?.toImage(), background = background)
    }

    /**
     * A missing width or height becomes 0. With no url the image is still made but holds no
     * scalable image.
     */
    private fun BrandImageNetwork.toImage(): BrandCoverImage =
        BrandCoverImage(scalableImage = url?.let { BrandScalableImage(url = it, width = width ?: 0, height = height ?: 0) })
}
