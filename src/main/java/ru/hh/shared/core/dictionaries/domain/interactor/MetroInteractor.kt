package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import metro.MetroStationWithLine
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

    /** The stations of the city [cityId] whose names hold [query], in line order. */
    fun searchStations(query: String, cityId: String): Single<List<MetroCityStation>> =
        getMetroLines(cityId).map { lines ->
            lines.flatMap { it.stations }.filter { it.name.contains(query.trim(), ignoreCase = true) }
        }

    /** The stations of [ids] with their lines; a station without a known place stands at 0, 0. */
    fun getStationsByIds(ids: List<String>): Single<List<MetroStationWithLine>> =
        Single.defer { api.getMetroStations(ids) }
            .map { lines ->
                lines.flatMap { line ->
                    line.stations.map {
                        MetroStationWithLine(
                            lineId = line.id,
                            lineName = line.name.orEmpty(),
                            lineHexColor = line.hexColor.orEmpty(),
                            stationId = it.id,
                            stationName = it.name.orEmpty(),
                            stationLat = it.lat ?: 0.0,
                            stationLng = it.lng ?: 0.0,
                        )
                    }
                }
            }
}
