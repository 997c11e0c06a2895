/*
 * Room data access that writes and clears rows of the vacancy_favorite table, synchronously on the
 * calling thread.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.storage.model.VacancyDB

@Dao
interface VacancyFavoriteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vacancyDB: VacancyDB)

    @Query("DELETE FROM vacancy_favorite")
    fun deleteAll()
}
