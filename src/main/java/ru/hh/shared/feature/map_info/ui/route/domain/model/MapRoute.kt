package ru.hh.shared.feature.map_info.ui.route.domain.model

/**
 * A way to the address from [point] (a metro station, a stop): [time] in minutes when known, and
 * [distance] as the map gives it.
 */
data class MapRoute(
    val point: String,
    val time: Int?,
    val distance: String,
)
