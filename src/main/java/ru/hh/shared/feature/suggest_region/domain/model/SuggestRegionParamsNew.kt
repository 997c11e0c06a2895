package ru.hh.shared.feature.suggest_region.domain.model

import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * What the region suggest screen opens with: the code its result comes back under, what it
 * offers, the region picked before and whether regions that hold others are offered too.
 */
data class SuggestRegionParamsNew(
    val requestCode: Int,
    val suggestType: SuggestRegionTypeNew,
    val preselectedRegionName: String,
    val hhtmLabel: HhtmLabel,
    val isPresentParentRegions: Boolean,
)
