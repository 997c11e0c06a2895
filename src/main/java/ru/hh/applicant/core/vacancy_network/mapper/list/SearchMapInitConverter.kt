/*
 * Maps the initial map view from the server to SearchMapInit, handing the center and the bounding
 * box to their own converters.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import javax.inject.Inject
import ru.hh.applicant.core.model.search.SearchMapInit
import ru.hh.applicant.core.vacancy_network.network.list.SearchMapInitNetwork
import ru.hh.shared.core.utils.kotlin.converter.Converter

internal class SearchMapInitConverter @Inject constructor(
    private val searchMapCenterConverter: SearchMapCenterConverter,
    private val boundingBoxLocationRegionConverter: BoundingBoxLocationRegionConverter,
) : Converter<SearchMapInitNetwork, SearchMapInit> {
    /**
     * Each part converts on its own: a missing center or bbox gives null for that part only, and
     * the other part is still converted.
     */
    override fun convert(item: SearchMapInitNetwork): SearchMapInit = SearchMapInit(
        center = item.center?.let(searchMapCenterConverter::convert),
        bbox = item.bbox?.let(boundingBoxLocationRegionConverter::convert),
    )
}
