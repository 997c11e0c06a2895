/*
 * Reads countries from AreaDao and converts each row to a Country with CountryDaoConvert,
 * returning RxJava Single results. All four queries are scoped by the current country code key
 * from CountryCodeSource. The id-list lookup then reorders its results to match the caller's id
 * order through IndexComparator.
 */
package ru.hh.shared.core.dictionaries.repository.database

import io.reactivex.Single
import javax.inject.Inject
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.dictionaries.data.database.converter.CountryDaoConvert
import ru.hh.shared.core.dictionaries.data.database.dao.AreaDao
import ru.hh.shared.core.dictionaries.domain.model.Country
import ru.hh.shared.core.utils.kotlin.converter.ListModelConverter

class CountryDatabaseRepository @Inject constructor(
    private val countryDao: AreaDao,
    private val countryCodeSource: CountryCodeSource
) {

    fun findCountryByName(query: String): Single<List<Country>> {
        return countryDao
            .getByName(query, countryCodeSource.getCurrentCountryCodeKey())
            .map { areaList ->
                ListModelConverter.convert(areaList) { area -> CountryDaoConvert.convert(area) }
            }
    }

    fun getCountries(): Single<List<Country>> {
        return countryDao.getAll(countryCodeSource.getCurrentCountryCodeKey())
            .map { area ->
                area.map { CountryDaoConvert.convert(it) }
            }
    }

    /**
     * fromCallable delays the getById call and the country key read until subscription. Anything
     * the DAO throws arrives as the Single's error.
     */
    fun getCountryByChildId(childId: String): Single<Country> {
        return Single
            .fromCallable { countryDao.getById(childId, countryCodeSource.getCurrentCountryCodeKey()) }
            .map { CountryDaoConvert.convert(it) }
    }

    /**
     * Results follow the order of countryIds. A country whose id is absent from the list gets
     * index -1 and sorts first.
     */
    fun getCountryByIdList(countryIds: List<String>): Single<List<Country>> {
        return countryDao.getByIds(countryCodeSource.getCurrentCountryCodeKey(), countryIds)
            .map { it.map { CountryDaoConvert.convert(it) } }
            .map { it.sortedWith(IndexComparator(countryIds)) }
    }
}
