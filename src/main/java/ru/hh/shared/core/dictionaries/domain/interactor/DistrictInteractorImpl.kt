/*
 * Fetches districts from the server each time a Single is subscribed, with nothing kept between
 * calls. Each AreaNetwork is mapped to a District that keeps its id, its name (empty when null)
 * and its parentId. Building the API is deferred until the first subscription.
 */
package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.model.district.District
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The districts of the server's areas dictionary.
 */
@InjectConstructor
class DistrictInteractorImpl(
    private val apiBuilder: NetworkApiBuilder,
) : DistrictInteractor {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    override fun getDistricts(cityId: String): Single<List<District>> =
        Single.defer { api.getDistricts(cityId) }.map { districts -> districts.map(::toDistrict) }

    override fun getDistrictsByIds(ids: List<String>): Single<List<District>> =
        if (ids.isEmpty()) {
            // An empty id list returns an empty result at once, without a request.
            Single.just(emptyList())
        } else {
            Single.defer { api.getDistrictsByIds(ids) }.map { districts -> districts.map(::toDistrict) }
        }

    private fun toDistrict(area: AreaNetwork): District = District(area.id, area.name.orEmpty(), area.parentId)
}
