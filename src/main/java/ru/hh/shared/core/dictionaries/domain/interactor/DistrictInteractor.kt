package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.shared.core.model.district.District

/**
 * The districts of the areas dictionary: those of a city, and those behind given ids.
 */
interface DistrictInteractor {

    fun getDistricts(cityId: String): Single<List<District>>

    fun getDistrictsByIds(ids: List<String>): Single<List<District>>

    /** Whether the city [cityId] is divided into districts. */
    fun hasDistricts(cityId: String): Single<Boolean> = getDistricts(cityId).map { it.isNotEmpty() }
}
