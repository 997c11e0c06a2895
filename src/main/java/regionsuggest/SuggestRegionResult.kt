package regionsuggest

import ru.hh.shared.core.model.region.Region

/**
 * The regions picked in the region suggest.
 */
data class SuggestRegionResult(
    val regions: List<Region>,
)
