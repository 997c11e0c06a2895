package ru.hh.applicant.feature.suggestions.district.feature

import ru.hh.shared.core.model.district.District

/**
 * What the district suggestion opens with: the code its result comes back under, the city whose
 * districts it lists, and the districts already picked.
 */
data class DistrictSuggestParams(
    val actionCode: Int,
    val cityId: String,
    val selectedDistricts: List<District> = emptyList(),
)
