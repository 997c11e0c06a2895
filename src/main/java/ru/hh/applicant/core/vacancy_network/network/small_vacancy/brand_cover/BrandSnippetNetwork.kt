package ru.hh.applicant.core.vacancy_network.network.small_vacancy.brand_cover

import kotlinx.serialization.Serializable

/**
 * The brand cover of a vacancy in a list: its pictures and its solid or gradient background.
 */
@Serializable
data class BrandSnippetNetwork(
    val picture: BrandImageNetwork? = null,
    val logo: BrandImageNetwork? = null,
    val background: BrandBackgroundNetwork? = null,
)

@Serializable
data class BrandImageNetwork(
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null,
)

@Serializable
data class BrandBackgroundNetwork(
    val color: String? = null,
    val gradient: BrandGradientNetwork? = null,
)

@Serializable
data class BrandGradientNetwork(
    val angle: Int? = null,
    val colors: List<BrandGradientColorNetwork>? = null,
)

@Serializable
data class BrandGradientColorNetwork(
    val position: Int? = null,
    val color: String? = null,
)
