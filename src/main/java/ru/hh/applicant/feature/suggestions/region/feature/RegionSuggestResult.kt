package ru.hh.applicant.feature.suggestions.region.feature

import ru.hh.shared.core.model.region.Region

/**
 * The regions picked in the region suggest opened under [requestCode].
 */
data class RegionSuggestResult(
    val requestCode: Int,
    val regions: List<Region>,
)
