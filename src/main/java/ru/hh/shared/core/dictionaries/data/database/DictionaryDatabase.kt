package ru.hh.shared.core.dictionaries.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The dictionaries the app keeps on the device, each by the country it was loaded for (plain SQLite): the
 * languages and the areas; and the currencies, each with the country whose list holds it.
 */
class DictionaryDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE language (id TEXT NOT NULL, country_code TEXT NOT NULL, name TEXT NOT NULL, " +
                "sort_order INTEGER NOT NULL, PRIMARY KEY (id, country_code))"
        )
        db.execSQL(
            "CREATE TABLE area (id TEXT NOT NULL, country_code TEXT NOT NULL, parent_id TEXT, name TEXT NOT NULL, " +
                "name_lower TEXT NOT NULL, PRIMARY KEY (id, country_code))"
        )
        db.execSQL(
            "CREATE TABLE currency (code TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, rate REAL NOT NULL, " +
                "is_default INTEGER NOT NULL, in_use INTEGER NOT NULL, abbr TEXT NOT NULL, locale TEXT NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        listOf("language", "area", "currency").forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
        onCreate(db)
    }

    private companion object {
        const val NAME = "dictionaries.db"
        const val VERSION = 2
    }
}
