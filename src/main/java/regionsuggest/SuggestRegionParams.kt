package regionsuggest

import ru.hh.shared.core.model.region.Region
import ru.hh.shared.feature.suggestions.region.domain.model.SuggestRegionType

/**
 * What the region suggest opens with: its title, the regions already picked and which regions it
 * offers.
 */
data class SuggestRegionParams(
    val title: String,
    val regions: List<Region>,
    val type: SuggestRegionType,
)
