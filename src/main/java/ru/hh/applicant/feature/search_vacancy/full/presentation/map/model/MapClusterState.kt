package ru.hh.applicant.feature.search_vacancy.full.presentation.map.model

import ru.hh.shared.core.model.location.LocationPoint
import java.io.Serializable

/**
 * The clusters' state of the map: the cluster the user picked, if any.
 */
data class MapClusterState(
    val selection: Selection = Selection(),
) : Serializable {

    data class Selection(val selectedPoint: SelectedPoint? = null) : Serializable

    data class SelectedPoint(val point: LocationPoint, val geoHash: String) : Serializable
}
