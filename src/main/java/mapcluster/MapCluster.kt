package mapcluster

import mapitems.MapVacancyItem

/**
 * A cluster of the map's vacancies as the map's Moxy view picks it: the marker it stands for.
 */
data class MapCluster(
    val item: MapVacancyItem,
)
