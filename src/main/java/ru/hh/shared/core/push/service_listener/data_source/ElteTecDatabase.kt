/*
 * Declares the Room database that stores ElteTecEntity rows at schema version 1, converts dates
 * through DateConverter and exposes ElteTecDao.
 */
package ru.hh.shared.core.push.service_listener.data_source

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.storage.converter.DateConverter
import app.eltetec.ElteTecDao
import app.eltetec.ElteTecEntity

@Database(entities = [ElteTecEntity::class], version = 1)
@TypeConverters(DateConverter::class)
internal abstract class ElteTecDatabase : RoomDatabase() {
    abstract fun elteTecDao(): ElteTecDao
}
