package ru.hh.shared.core.dictionaries.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The dictionaries the app keeps on the device, each by the country it was loaded for (plain SQLite): the
 * languages.
 */
class DictionaryDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE language (id TEXT NOT NULL, country_code TEXT NOT NULL, name TEXT NOT NULL, " +
                "sort_order INTEGER NOT NULL, PRIMARY KEY (id, country_code))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS language")
        onCreate(db)
    }

    private companion object {
        const val NAME = "dictionaries.db"
        const val VERSION = 1
    }
}
