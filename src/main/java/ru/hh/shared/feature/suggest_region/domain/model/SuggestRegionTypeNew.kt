package ru.hh.shared.feature.suggest_region.domain.model

/**
 * What the region suggest offers: [REGION], the regions of the areas dictionary.
 */
enum class SuggestRegionTypeNew {
    REGION,
}
