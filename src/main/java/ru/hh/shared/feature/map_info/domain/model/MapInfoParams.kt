package ru.hh.shared.feature.map_info.domain.model

import ru.hh.shared.core.model.address.Address

/**
 * The address of the vacancy [vacancyName] to show on a map, opened from the screen [hhtmSource].
 */
data class MapInfoParams(
    val vacancyName: String,
    val address: Address,
    val hhtmSource: String,
)
