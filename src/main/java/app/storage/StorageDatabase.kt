/*
 * Declares the Room database behind the app's local data: five tables, one per listed entity, and
 * six DAO accessors that callers use instead of writing SQL. StorageDatabase_Impl supplies the
 * schema, the checks made when the file is opened, and the DAO instances.
 */
package app.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.storage.converter.DateConverter
import app.storage.dao.EmployerHiddenDao
import app.storage.dao.SearchHistoryDao
import app.storage.dao.VacancyFavoriteDao
import app.storage.dao.VacancyHiddenDao
import app.storage.dao.VacancyReadDao
import app.storage.dao.VacancyStatusDao
import app.storage.model.EmployerHidden
import app.storage.model.ReadVacancyRecord
import app.storage.model.SearchHistoryItem
import app.storage.model.VacancyDB
import app.storage.model.VacancyHidden

/**
 * The app's own store on this device: favorite, read and hidden vacancies, hidden employers and
 * the search history.
 */
@Database(
    entities = [VacancyDB::class, ReadVacancyRecord::class, VacancyHidden::class, EmployerHidden::class, SearchHistoryItem::class],
    version = 2,
)
/**
 * Registered at database level, so every entity and DAO in this database can map java.util.Date
 * fields to stored numbers.
 */
@TypeConverters(DateConverter::class)
abstract class StorageDatabase : RoomDatabase() {
    abstract fun vacancyFavoriteDao(): VacancyFavoriteDao
    abstract fun vacancyReadDao(): VacancyReadDao
    abstract fun vacancyHiddenDao(): VacancyHiddenDao
    abstract fun employerHiddenDao(): EmployerHiddenDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun vacancyStatusDao(): VacancyStatusDao
}
