/*
 * Declares Single-based lookups for location pickers: metro stations by query within a city or by
 * station id, regions and areas by query, regions by ids, and countries by query.
 */
package ru.hh.applicant.feature.profile.facade

import io.reactivex.Single
import metro.MetroStationWithLine
import ru.hh.shared.core.dictionaries.domain.model.Country
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityStation
import ru.hh.shared.core.model.region.Region

interface LocationSource {
    fun searchMetroStations(query: String, cityId: String): Single<List<MetroCityStation>>
    fun loadMetroStations(stationId: String): Single<List<MetroStationWithLine>>
    fun searchRegions(query: String): Single<List<Region>>
    fun searchAreas(query: String): Single<List<Region>>
    fun loadRegionsByIds(ids: List<String>): Single<List<Region>>
    /**
     * The countries already chosen are passed in with the query, and the implementation can take
     * them into account.
     */
    fun searchCountries(query: String, selectedItems: List<Country>): Single<List<Country>>
}
