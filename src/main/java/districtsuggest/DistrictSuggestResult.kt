package districtsuggest

import ru.hh.shared.core.model.district.District

/**
 * The districts picked in the district suggest, under the action code it was opened with.
 */
data class DistrictSuggestResult(
    val actionCode: Int,
    val districts: List<District>,
)
