package ru.hh.applicant.core.model.suggest_result.region

import ru.hh.shared.core.model.region.Region

/**
 * The regions chosen in the region suggest and the request code it was opened with.
 */
data class RegionSuggestResult(
    val regions: List<Region>,
    val requestCode: Int,
)
