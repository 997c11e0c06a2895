package ru.hh.shared.core.dictionaries.domain.interactor

import entity.AreaEntity
import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.dictionaries.domain.model.Country
import ru.hh.shared.core.dictionaries.repository.database.AreaDatabaseRepository
import ru.hh.shared.core.dictionaries.repository.database.CountryDatabaseRepository
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The countries: the top level of the server's areas tree, loaded from the server into the dictionaries' database
 * the first time they are asked for, then read from there.
 */
@InjectConstructor
class CountryInteractor(
    private val apiBuilder: NetworkApiBuilder,
    private val areaRepository: AreaDatabaseRepository,
    private val countryRepository: CountryDatabaseRepository,
) {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    fun getCountries(): Single<List<Country>> = loaded().andThen(Single.defer { countryRepository.getCountries() })

    /**
     * The countries of [ids], in the order of [ids]; an id the dictionary doesn't hold is left out.
     */
    fun getCountriesByIds(ids: List<String>): Single<List<Country>> =
        loaded().andThen(Single.defer { countryRepository.getCountryByIdList(ids) })

    fun searchCountries(query: String): Single<List<Country>> =
        loaded().andThen(Single.defer { countryRepository.findCountryByName(query) })

    /** Loads the areas tree from the server into the database while the database holds no country. */
    private fun loaded(): Completable =
        Single.defer { countryRepository.getCountries() }.flatMapCompletable { stored ->
            if (stored.isNotEmpty()) {
                Completable.complete()
            } else {
                Single.defer { api.getAreas() }
                    .flatMapCompletable { areas -> Completable.fromAction { areaRepository.replaceAreas(areas.flatMap { flatten(it, null) }) } }
            }
        }

    private fun flatten(area: AreaNetwork, parentId: String?): List<AreaEntity> =
        listOf(AreaEntity(area.id, parentId, area.name.orEmpty())) + area.areas.flatMap { flatten(it, area.id) }
}
