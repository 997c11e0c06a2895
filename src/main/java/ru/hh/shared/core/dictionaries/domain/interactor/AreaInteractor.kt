package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.shared.core.model.region.Region

/**
 * The regions of the areas dictionary: those behind given ids, and those a query names.
 */
interface AreaInteractor {

    /**
     * The regions a selection holds, to start a picker from.
     */
    fun getSelectedRegions(ids: List<String>): Single<List<Region>>

    fun getRegionsByIds(ids: List<String>): Single<List<Region>>

    fun searchRegions(query: String): Single<List<Region>>

    /** Every region of the areas dictionary. */
    fun getAllRegions(): Single<List<Region>> = searchRegions("")

    /** The regions to offer before anything is typed: every region but those of [excludedIds]. */
    fun getSuggestedRegions(excludedIds: List<String>): Single<List<Region>> =
        getAllRegions().map { regions -> regions.filterNot { it.id in excludedIds } }

    /**
     * The id of the region named [name], case aside; fails when no region has that name.
     */
    fun findAreaIdByName(name: String): Single<String> =
        searchRegions(name).map { regions -> regions.first { it.name.equals(name, ignoreCase = true) }.id }
}
