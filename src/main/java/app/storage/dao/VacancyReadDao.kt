/*
 * Room data access recording read vacancies; lookups return a Single, while insert and the pruning
 * delete run synchronously.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.storage.model.ReadVacancyRecord
import io.reactivex.Single
import java.util.Date

@Dao
interface VacancyReadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vacancyDB: ReadVacancyRecord)

    /**
     * With no matching row, the Single fails instead of emitting null.
     */
    @Query("SELECT * FROM vacancy_read WHERE vacancy_id = :vacancyId LIMIT 1")
    fun findByVacancyId(vacancyId: String): Single<ReadVacancyRecord>

    @Query("SELECT * FROM vacancy_read")
    fun getAll(): Single<List<ReadVacancyRecord>>

    /**
     * Only rows strictly older than date are removed.
     */
    @Query("DELETE FROM vacancy_read WHERE create_date < :date")
    fun deleteOlderThan(date: Date)
}
