package ru.hh.applicant.feature.suggestions.region.feature

import java.io.Serializable
import ru.hh.applicant.core.model.hhtm.HhtmContext

/**
 * What the region suggest opens with: the code its result comes back under, the region picked
 * before, and whether regions that hold others are offered too.
 */
data class RegionSuggestParams(
    val requestCode: Int,
    val sourceType: RegionSuggestSourceType,
    val preselectedRegionName: String,
    val hhtmContext: HhtmContext,
    val isPresentParentRegions: Boolean,
) : Serializable
