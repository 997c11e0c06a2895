package ru.hh.shared.core.dictionaries.data.database.dao

import entity.CurrencyEntity
import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.database.DictionaryDatabase
import toothpick.InjectConstructor

/**
 * The currencies dictionary in the database, each with the country whose list holds it.
 */
@InjectConstructor
class CurrencyDao(
    private val database: DictionaryDatabase,
) {

    /** The currencies of the country [countryCode] (its lowercase key), in the dictionary's order. */
    fun getByCountryCode(countryCode: String): Single<List<CurrencyEntity>> = Single.fromCallable {
        database.readableDatabase.rawQuery(
            "SELECT code, name, rate, is_default, in_use, abbr, locale FROM currency WHERE lower(locale) = ? ORDER BY rowid",
            arrayOf(countryCode.lowercase()),
        ).use { cursor ->
            val currencies = mutableListOf<CurrencyEntity>()
            while (cursor.moveToNext()) {
                currencies += CurrencyEntity(
                    code = cursor.getString(0),
                    name = cursor.getString(1),
                    rate = cursor.getDouble(2),
                    isDefault = cursor.getInt(3) != 0,
                    inUse = cursor.getInt(4) != 0,
                    abbr = cursor.getString(5),
                    locale = cursor.getString(6),
                )
            }
            currencies
        }
    }
}
