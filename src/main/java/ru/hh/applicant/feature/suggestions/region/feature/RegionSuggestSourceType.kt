package ru.hh.applicant.feature.suggestions.region.feature

/**
 * Where the region suggest was opened from.
 */
enum class RegionSuggestSourceType {
    SEARCH,
}
