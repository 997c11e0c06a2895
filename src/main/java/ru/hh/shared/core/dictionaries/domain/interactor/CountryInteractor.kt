package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.dictionaries.domain.model.Country
import ru.hh.shared.core.dictionaries.repository.database.IndexComparator
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The countries: the top level of the server's areas tree, loaded once and kept.
 */
@InjectConstructor
class CountryInteractor(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    private val allCountries: Single<List<Country>> by lazy {
        Single.defer { api.getAreas() }
            .map { areas -> areas.map { Country(it.id, it.name.orEmpty()) } }
            .cache()
    }

    fun getCountries(): Single<List<Country>> = allCountries

    /**
     * The countries of [ids], in the order of [ids]; an id the dictionary doesn't hold is left out.
     */
    fun getCountriesByIds(ids: List<String>): Single<List<Country>> =
        allCountries.map { all -> all.filter { it.id in ids }.sortedWith(IndexComparator(ids)) }

    fun searchCountries(query: String): Single<List<Country>> =
        allCountries.map { all -> all.filter { it.name.contains(query.trim(), ignoreCase = true) } }
}
