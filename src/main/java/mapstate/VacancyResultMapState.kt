package mapstate

import mapitems.MapVacancyItem

/**
 * What the map's Moxy view draws: the clusters' markers and what the last load gave (its clusters,
 * none, or an error's texts).
 */
data class VacancyResultMapState(
    val items: List<MapVacancyItem>,
    val resultState: MapResultState,
)
