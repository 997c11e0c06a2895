/*
 * Keeps the areas tree in DictionaryDatabase's area table, with each row tagged by a country code
 * so the trees of different countries sit side by side. replaceAreas writes one country's tree in
 * a single transaction. Every read builds its SQL from SELECT plus the COUNTRY or LEAF conditions,
 * binds countryCode first, and maps the rows through query and Cursor.areas. Most reads are
 * Singles that query only when subscribed; getAreaParent and getById query at once on the caller's
 * thread.
 */
package ru.hh.shared.core.dictionaries.data.database.dao

import android.database.Cursor
import entity.AreaEntity
import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.database.DictionaryDatabase
import sql.toCaseInsensitiveSql
import toothpick.InjectConstructor

/**
 * The areas dictionary in the database, kept apart for each country code: the countries (no parent), their regions
 * and the cities (areas with no areas under them), in the dictionary's order.
 */
@InjectConstructor
class AreaDao(
    private val database: DictionaryDatabase,
) {

    /** Replaces the areas of [countryCode] with [areas], in one transaction. */
    fun replaceAreas(countryCode: String, areas: List<AreaEntity>) {
        val db = database.writableDatabase
        // The delete and the inserts commit together. If any statement throws, endTransaction runs
        // without setTransactionSuccessful and rolls everything back, so the country's old areas
        // stay.
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM area WHERE country_code = ?", arrayOf(countryCode))
            // name_lower holds the lowercased name that the name searches match against; for
            // example, "Kazan" is stored as "kazan". With OR REPLACE, a row that clashes with a
            // unique constraint replaces the earlier row instead of failing.
            areas.forEach { area ->
                db.execSQL(
                    "INSERT OR REPLACE INTO area (id, country_code, parent_id, name, name_lower) VALUES (?, ?, ?, ?, ?)",
                    arrayOf(area.areaId, countryCode, area.parentId, area.name, area.name.lowercase()),
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** The countries. */
    fun getAll(countryCode: String): Single<List<AreaEntity>> = select(countryCode, "$COUNTRY")

    fun getOtherCountries(countryCode: String): Single<List<AreaEntity>> = getAll(countryCode)

    fun getByName(query: String, countryCode: String): Single<List<AreaEntity>> =
        select(countryCode, "$COUNTRY AND name_lower LIKE ?", query.toCaseInsensitiveSql())

    /**
     * This builds one placeholder per id; for example, ["3", "7"] gives "id IN (?, ?)". Results
     * follow rowid order, not the order of ids, and ids of non-countries are left out.
     */
    fun getByIds(countryCode: String, ids: List<String>): Single<List<AreaEntity>> =
        select(countryCode, "$COUNTRY AND id IN (${ids.joinToString { "?" }})", *ids.toTypedArray())

    /** The country that holds the area [childId] (a country holds itself). */
    fun getById(childId: String, countryCode: String): AreaEntity = getAreaParent(childId, countryCode)

    /** The country at the top of the area [areaId]'s parents (a country is its own); fails for an unknown area. */
    fun getAreaParent(areaId: String, countryCode: String): AreaEntity {
        // Climbs one parent per query. For example, city 5 under region 4 under country 3 reads 5,
        // then 4, then 3, and returns 3. A missing id at any step throws NoSuchElementException
        // from area.
        var area = area(areaId, countryCode)
        while (area.parentId != null) area = area(area.parentId!!, countryCode)
        return area
    }

    fun getCity(cityId: String, countryCode: String): Single<AreaEntity> = Single.fromCallable { area(cityId, countryCode) }

    fun getRegion(id: String, countryCode: String): Single<AreaEntity> = Single.fromCallable { area(id, countryCode) }

    /** The areas of [ids], in the order of [order] (the ids between commas: ",1,2,"). */
    fun getRegions(ids: List<String>, order: String, countryCode: String): Single<List<AreaEntity>> = Single.fromCallable {
        // Arguments bind in SQL order: countryCode, each id, then order. instr gives where ",id,"
        // starts in order, so with ",7,3," id 7 sorts before 3. An id absent from order gets 0 and
        // comes first. The commas keep 1 from matching inside ",11,".
        query(
            "$SELECT AND id IN (${ids.joinToString { "?" }}) ORDER BY instr(?, ',' || id || ',')",
            arrayOf(countryCode) + ids + order,
        )
    }

    fun getAreaByName(name: String, countryCode: String): Single<AreaEntity> = Single.fromCallable {
        // This is an exact match after trimming and lowercasing, at any level of the tree. The
        // earliest row wins among duplicates, and first() fails the Single with
        // NoSuchElementException when no row matches.
        query("$SELECT AND name_lower = ? ORDER BY rowid", arrayOf(countryCode, name.trim().lowercase())).first()
    }

    /** The areas under the countries. */
    fun getFlatRegions(countryCode: String): Single<List<AreaEntity>> = select(countryCode, "NOT $COUNTRY")

    /**
     * The pattern is bound as given; it is not passed through toCaseInsensitiveSql the way
     * getByName's query is.
     */
    fun getFlatRegionsByName(pattern: String, countryCode: String): Single<List<AreaEntity>> =
        select(countryCode, "NOT $COUNTRY AND name_lower LIKE ?", pattern)

    fun getCitiesByName(pattern: String, countryCode: String): Single<List<AreaEntity>> =
        select(countryCode, "NOT $COUNTRY AND $LEAF AND name_lower LIKE ?", pattern)

    fun getCitiesAndOtherCountries(query: String, countryCode: String): Single<List<AreaEntity>> =
        select(countryCode, "(($LEAF AND NOT $COUNTRY) OR $COUNTRY) AND name_lower LIKE ?", query.toCaseInsensitiveSql())

    private fun area(id: String, countryCode: String): AreaEntity =
        query("$SELECT AND id = ?", arrayOf(countryCode, id)).firstOrNull()
            ?: throw NoSuchElementException("No area $id in the dictionary of $countryCode")

    private fun select(countryCode: String, condition: String, vararg args: String): Single<List<AreaEntity>> =
        Single.fromCallable { query("$SELECT AND $condition ORDER BY rowid", arrayOf(countryCode, *args)) }

    private fun query(sql: String, args: Array<String>): List<AreaEntity> =
        database.readableDatabase.rawQuery(sql, args).use { cursor -> cursor.areas() }

    private fun Cursor.areas(): List<AreaEntity> {
        val areas = mutableListOf<AreaEntity>()
        while (moveToNext()) {
            areas += AreaEntity(areaId = getString(0), parentId = if (isNull(1)) null else getString(1), name = getString(2))
        }
        return areas
    }

    private companion object {
        const val SELECT = "SELECT id, parent_id, name FROM area AS a WHERE country_code = ?"
        const val COUNTRY = "parent_id IS NULL"
        const val LEAF = "NOT EXISTS (SELECT 1 FROM area AS c WHERE c.parent_id = a.id AND c.country_code = a.country_code)"
    }
}
