package ru.hh.applicant.core.vacancy_network.mapper.list

import javax.inject.Inject
import ru.hh.applicant.core.vacancy_network.network.list.BoundingBoxNetwork
import ru.hh.shared.core.model.location.LocationRegion
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.Converter

/**
 * All four edges are required. A missing one throws ConvertException instead of producing a
 * partial region. Callers in this package catch it and fall back to a null region.
 */
internal class BoundingBoxLocationRegionConverter @Inject constructor() : Converter<BoundingBoxNetwork, LocationRegion> {
    override fun convert(item: BoundingBoxNetwork): LocationRegion = LocationRegion(
        topLeftLat = item.topLat?.toDouble() ?: throw ConvertException("'top_lat' must not be null"),
        bottomRightLat = item.bottomLat?.toDouble() ?: throw ConvertException("'bottom_lat' must not be null"),
        topLeftLng = item.leftLng?.toDouble() ?: throw ConvertException("'left_lng' must not be null"),
        bottomRightLng = item.rightLng?.toDouble() ?: throw ConvertException("'right_lng' must not be null")
    )
}
