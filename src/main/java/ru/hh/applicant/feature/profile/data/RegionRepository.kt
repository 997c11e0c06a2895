package ru.hh.applicant.feature.profile.data

import io.reactivex.Single
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.model.region.Region
import toothpick.InjectConstructor

/**
 * The regions the profile's relocation may name, from the app's areas.
 */
@InjectConstructor
class RegionRepository(
    private val deps: ProfileDependencies,
) {

    fun getRegionsByIds(ids: List<String>): Single<List<Region>> = deps.loadRegionsByIds(ids)

    fun findRegions(query: String): Single<List<Region>> = deps.searchRegions(query)
}
