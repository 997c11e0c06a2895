/*
 * Loads area records from AreaDao for the current country code, filters them, and converts them
 * into Region models. Each public query reads the country code key from CountryCodeRepository,
 * hands it to the DAO, and maps the returned Single through RegionDatabaseConverter. List results
 * pass through a filter that, when deps reports being inside Russia, drops entities whose parent
 * id isRussia() accepts. City search can also drop entities whose parent id isUkraine() accepts.
 * Both filters look up each entity's parent with a synchronous DAO call inside the Single's map.
 */
package ru.hh.shared.core.dictionaries.repository.database

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.database.dao.AreaDao
import deps.AreaRepositoryDeps
import entity.AreaEntity
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.dictionaries.data.database.converter.RegionDatabaseConverter
import ru.hh.shared.core.model.region.Region
import sql.toCaseInsensitiveSql
import toothpick.InjectConstructor

@InjectConstructor
class AreaDatabaseRepository(
    private val areaDao: AreaDao,
    private val countryCodeSource: CountryCodeRepository,
    private val deps: AreaRepositoryDeps,
    private val converter: RegionDatabaseConverter
) {

    // Keeps the areas whose parent area id passes the predicate
    private fun filterAreas(areaList: List<AreaEntity>, predicate: (String) -> Boolean): List<AreaEntity> {
        // The country code is read once per filter pass and reused for every entity's parent
        // lookup.
        val countryCode = countryCodeSource.getCurrentCountryCodeKey()
        // This makes one getAreaParent query per entity, on whatever thread the enclosing map
        // runs.
        return areaList.filter { predicate(areaDao.getAreaParent(it.areaId, countryCode).areaId) }
    }

    private fun List<AreaEntity>.filterNotRussiaIfNeed(): List<AreaEntity> {
        return when {
            // When not inside Russia, the list is returned as is, so no parent lookups happen.
            deps.isInsideRussia() -> filterAreas(this) { !it.isRussia() }
            else -> this
        }
    }

    private fun List<AreaEntity>.filterUkraine(): List<AreaEntity> {
        return filterAreas(this) { !it.isUkraine() }
    }

    fun getCityById(cityId: String): Single<Region> {
        // The country code is read when this method is called, not when the Single is subscribed,
        // so a later change of country does not affect it.
        val areaEntity = areaDao.getCity(cityId, countryCodeSource.getCurrentCountryCodeKey())
        val convFunc = converter::convertFromDb
        return areaEntity.map(convFunc)
    }

    fun getFlatRegionList(): Single<List<Region>> {
        val areas = areaDao.getFlatRegions(countryCodeSource.getCurrentCountryCodeKey())
        val function: (List<AreaEntity>) -> List<Region> = { areaList ->
            val filteredAreas = areaList.filterNotRussiaIfNeed()
            val convertFunc = converter::convertFromDb
            filteredAreas.map(convertFunc)
        }
        return areas.map(function)
    }

    fun getOtherCountriesAsRegion(): Single<List<Region>> {
        val countries = areaDao.getOtherCountries(countryCodeSource.getCurrentCountryCodeKey())
        val function: (List<AreaEntity>) -> List<Region> = { countryEntity ->
            val filteredCountries = countryEntity.filterNotRussiaIfNeed()
            val convertFunc = converter::convertFromDb
            filteredCountries.map(convertFunc)
        }
        return countries.map(function)
    }

    fun getRegionById(id: String): Single<Region> {
        val result = areaDao.getRegion(id, countryCodeSource.getCurrentCountryCodeKey())
        val convFunc = converter::convertFromDb
        return result.map(convFunc)
    }

    fun getRegionByListId(ids: List<String>): Single<List<Region>> {
        val countryCode = countryCodeSource.getCurrentCountryCodeKey()
        // The ids go to the DAO both as a list and as one string with commas around every id, so
        // ["1", "2"] becomes ",1,2,".
        val regionsNativeIds = areaDao.getRegions(ids, ids.joinToString(",", ",", ","), countryCode)
        val function: (List<AreaEntity>) -> List<Region> = { result ->
            val filteredResult = result.filterNotRussiaIfNeed()
            val convertFunc = converter::convertFromDb
            filteredResult.map(convertFunc)
        }
        return regionsNativeIds.map(function)
    }

    fun getRegionIdByName(name: String): Single<String> {
        val areaEntity = areaDao.getAreaByName(name, countryCodeSource.getCurrentCountryCodeKey())
        // Only the matched area's id is emitted, not a converted Region.
        val function: (AreaEntity) -> String = { it.areaId }
        return areaEntity.map(function)
    }

    fun replaceAreas(areaList: List<AreaEntity>) {
        // This runs at once on the calling thread, storing the list under the current country
        // code.
        areaDao.replaceAreas(countryCodeSource.getCurrentCountryCodeKey(), areaList)
    }

    fun findCities(query: String, excludeUkraineId: Boolean): Single<List<Region>> {
        // The query is converted with toCaseInsensitiveSql first, while
        // findCitiesAndOtherCountries passes its query unchanged.
        val cities = areaDao.getCitiesByName(query.toCaseInsensitiveSql(), countryCodeSource.getCurrentCountryCodeKey())
        val function: (List<AreaEntity>) -> List<Region> = { citiesList ->
            var result = citiesList
            if (excludeUkraineId) {
                // The Ukraine filter runs before the Russia filter, so an entity can cost up to
                // two parent lookups.
                result = result.filterUkraine()
            }
            val filtered = result.filterNotRussiaIfNeed()
            filtered.map { converter.convertFromDb(it) }
        }
        return cities.map(function)
    }

    fun findCitiesAndOtherCountries(query: String): Single<List<Region>> {
        val countryCode = countryCodeSource.getCurrentCountryCodeKey()
        val citiesAndOtherCountries = areaDao.getCitiesAndOtherCountries(query, countryCode)
        val function: (List<AreaEntity>) -> List<Region> = { citiesAndOtherCountriesList ->
            val filteredList = citiesAndOtherCountriesList.filterNotRussiaIfNeed()
            val convFunc: (AreaEntity) -> Region = converter::convertFromDb
            filteredList.map(convFunc)
        }
        return citiesAndOtherCountries.map(function)
    }

    fun findCountryByChildId(childId: String): Single<Region> {
        // getAreaParent returns an entity directly, so fromCallable defers both the lookup and the
        // country code read until subscription.
        val areaEntity = Single.fromCallable {
            areaDao.getAreaParent(childId, countryCodeSource.getCurrentCountryCodeKey())
        }
        val convFunc = converter::convertFromDb
        return areaEntity.map(convFunc)
    }

    fun findFlatRegion(query: String): Single<List<Region>> {
        val flatRegionsNative = areaDao.getFlatRegionsByName(query.toCaseInsensitiveSql(), countryCodeSource.getCurrentCountryCodeKey())
        val function: (List<AreaEntity>) -> List<Region> = { areaList ->
            val filteredAreaList = areaList.filterNotRussiaIfNeed()
            val convFunc: (AreaEntity) -> Region = converter::convertFromDb
            filteredAreaList.map(convFunc)
        }
        return flatRegionsNative.map(function)
    }

    companion object
}
