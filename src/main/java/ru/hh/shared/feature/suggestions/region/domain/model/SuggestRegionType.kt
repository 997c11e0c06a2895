package ru.hh.shared.feature.suggestions.region.domain.model

/**
 * Which regions the region suggest offers: [ALL_REGION] lists every region of the areas dictionary.
 */
enum class SuggestRegionType {
    ALL_REGION,
}
