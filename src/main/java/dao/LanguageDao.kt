/*
 * Reads and writes the language table of the dictionary database with raw SQL. Writes replace one
 * country's rows inside a transaction. Every read goes through one private query helper that maps
 * cursor rows to LanguageEntity in rowid order. Reads are wrapped in Single.fromCallable, so the
 * query runs only on subscription, on the subscriber's scheduler.
 */
package dao

import android.database.Cursor
import entity.LanguageEntity
import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.database.DictionaryDatabase
import toothpick.InjectConstructor

/**
 * The languages dictionary in the database, kept apart for each country code.
 */
@InjectConstructor
class LanguageDao(
    private val database: DictionaryDatabase,
) {

    /** Replaces the languages of [countryCode] with [languages], in one transaction. */
    fun updateLanguages(countryCode: String, languages: List<LanguageEntity>) {
        val db = database.writableDatabase
        db.beginTransaction()
        try {
            // Deleting first drops languages that are absent from the new list. If any insert
            // throws, endTransaction runs without setTransactionSuccessful and rolls the delete
            // back as well.
            db.execSQL("DELETE FROM language WHERE country_code = ?", arrayOf(countryCode))
            languages.forEach { language ->
                db.execSQL(
                    "INSERT OR REPLACE INTO language (id, country_code, name, sort_order) VALUES (?, ?, ?, ?)",
                    arrayOf(language.id, countryCode, language.name, language.sortOrder),
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getLanguages(countryCode: String): Single<List<LanguageEntity>> = Single.fromCallable {
        query("SELECT id, name, sort_order FROM language WHERE country_code = ? ORDER BY rowid", arrayOf(countryCode))
    }

    /** The languages whose names hold [name], in any letter case. */
    fun findLanguages(name: String, countryCode: String): Single<List<LanguageEntity>> =
        getLanguages(countryCode).map { languages -> languages.filter { it.name.contains(name.trim(), ignoreCase = true) } }

    fun getLanguagesByIds(ids: Collection<String>, countryCode: String): Single<List<LanguageEntity>> = Single.fromCallable {
        // An empty id list returns no rows without querying, because an empty IN () is not valid
        // SQL.
        if (ids.isEmpty()) {
            emptyList()
        } else {
            // Each id gets its own ? placeholder and is passed as a bound argument. For example,
            // ids [a, b] give IN (?, ?) with args [countryCode, a, b].
            query(
                "SELECT id, name, sort_order FROM language WHERE country_code = ? AND id IN (${ids.joinToString { "?" }}) ORDER BY rowid",
                arrayOf(countryCode) + ids,
            )
        }
    }

    /**
     * use closes the cursor even when the mapping throws.
     */
    private fun query(sql: String, args: Array<String>): List<LanguageEntity> =
        database.readableDatabase.rawQuery(sql, args).use { cursor -> cursor.languages() }

    private fun Cursor.languages(): List<LanguageEntity> {
        val languages = mutableListOf<LanguageEntity>()
        while (moveToNext()) {
            // Columns are read by index, so they must match the SELECT order: id, name,
            // sort_order.
            languages += LanguageEntity(id = getString(0), name = getString(1), sortOrder = getInt(2))
        }
        return languages
    }
}
