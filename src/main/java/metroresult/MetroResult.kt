package metroresult

import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchItem

/**
 * The metro stations and lines picked in the metro suggest, under the request code it was opened
 * with.
 */
data class MetroResult(
    val requestCode: Int,
    val selectedStations: List<MetroSearchItem>,
)
