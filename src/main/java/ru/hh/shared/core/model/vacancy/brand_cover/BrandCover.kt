package ru.hh.shared.core.model.vacancy.brand_cover

import kotlinx.serialization.Serializable

/**
 * The employer's branded cover of a vacancy card: its images and background colour.
 */
@Serializable
data class BrandCover(
    val image: String,
    val secondImage: String? = null,
    val background: String? = null,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
