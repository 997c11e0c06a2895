package regions

import ru.hh.shared.core.model.region.Region

/**
 * The regions of a search's filters as a list of regions, each once, without blank ids.
 */
object RegionListConverter {

    fun toRegionList(regions: List<Region>): List<Region> = regions.filter { it.id.isNotBlank() }.distinctBy { it.id }
}
