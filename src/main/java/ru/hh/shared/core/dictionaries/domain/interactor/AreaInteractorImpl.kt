/*
 * Serves region lookups and searches from a flat list, made by walking the server's areas tree
 * depth first with each parent before its children. The list is fetched through the lazily built
 * DictionaryApi on the first subscription and kept in loadedRegions. Later subscriptions on the
 * same instance reuse it without a request.
 */
package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The regions of the server's areas tree, every level of it, loaded once and kept.
 */
@InjectConstructor
class AreaInteractorImpl(
    private val apiBuilder: NetworkApiBuilder,
) : AreaInteractor {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    @Volatile
    private var loadedRegions: List<Region>? = null

    private val regions: Single<List<Region>> by lazy {
        Single.defer {
            // loadedRegions is set only on success, so a failed fetch leaves it null and the next
            // subscription retries the request.
            loadedRegions?.let { Single.just(it) }
                ?: api.getAreas()
                    .map { areas -> areas.flatMap(::flatten) }
                    .doOnSuccess { loadedRegions = it }
        }
    }

    override fun getSelectedRegions(ids: List<String>): Single<List<Region>> = getRegionsByIds(ids)

    /**
     * The regions in the order of [ids]; an id the tree doesn't hold is left out.
     */
    override fun getRegionsByIds(ids: List<String>): Single<List<Region>> =
        if (ids.isEmpty()) {
            Single.just(emptyList())
        } else {
            regions.map { all ->
                val byId = all.associateBy(Region::id)
                ids.mapNotNull(byId::get)
            }
        }

    /**
     * The query is trimmed and matched as a substring, ignoring case, so a blank query returns
     * every region. Results keep the tree's walk order.
     */
    override fun searchRegions(query: String): Single<List<Region>> =
        regions.map { all -> all.filter { it.name.contains(query.trim(), ignoreCase = true) } }

    private fun flatten(area: AreaNetwork): List<Region> =
        listOf(Region(area.name.orEmpty(), area.id)) + area.areas.flatMap(::flatten)
}
