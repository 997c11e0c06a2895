package ru.hh.shared.core.vacancy.alrorix.cell.address

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.model.location.LocationPoint

/**
 * What the vacancy's address cell shows: the address text (with its description on a line of its own), the metro
 * stations near it, and the point to show on the map when the map is on.
 */
@Immutable
data class AddressCellUiState(
    val address: String,
    val metroStations: List<MetroStationUiState>,
    val locationPoint: LocationPoint?,
)
