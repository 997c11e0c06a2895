/*
 * Converts a network map centre into a SearchMapCenter that holds latitude, longitude and zoom as
 * doubles, through the shared Converter interface.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import javax.inject.Inject
import ru.hh.applicant.core.model.search.SearchMapCenter
import ru.hh.applicant.core.vacancy_network.network.list.FoundVacanciesCenterNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.Converter

/**
 * Centre and zoom are all required, and any missing value throws ConvertException.
 */
internal class SearchMapCenterConverter @Inject constructor() : Converter<FoundVacanciesCenterNetwork, SearchMapCenter> {
    /**
     * Arguments are evaluated top to bottom, so when several values are null the exception names
     * lat first, then lng, then zoom.
     */
    override fun convert(item: FoundVacanciesCenterNetwork): SearchMapCenter = SearchMapCenter(
        lat = item.lat?.toDouble() ?: throw ConvertException("'lat' must not be null"),
        lng = item.lng?.toDouble() ?: throw ConvertException("'lng' must not be null"),
        zoom = item.zoom?.toDouble() ?: throw ConvertException("'zoom' must not be null"),
    )
}
