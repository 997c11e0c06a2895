package ru.hh.shared.feature.suggest_region.domain.model

/**
 * The region picked on the region suggest screen opened under [requestCode].
 */
data class SuggestRegionResultNew(
    val requestCode: Int,
    val regionId: String,
    val regionName: String,
)
