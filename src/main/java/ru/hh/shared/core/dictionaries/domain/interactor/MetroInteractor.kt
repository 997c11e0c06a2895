package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityLine
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityStation
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The metro of a city, loaded from the server: its lines, each with its stations in the line's
 * colour.
 */
@InjectConstructor
class MetroInteractor(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    fun getMetroLines(cityId: String): Single<List<MetroCityLine>> =
        Single.defer { api.getMetroLines(cityId) }
            .map { lines ->
                lines.map { line ->
                    val hexColor = line.hexColor.orEmpty()
                    MetroCityLine(
                        id = line.id,
                        name = line.name.orEmpty(),
                        hexColor = hexColor,
                        cityId = cityId,
                        stations = line.stations.map { MetroCityStation(it.id, it.name.orEmpty(), hexColor) },
                    )
                }
            }
}
