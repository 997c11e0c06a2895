/*
 * Room data access for the vacancy_hidden table in the same shape as the employer variant: each
 * call returns a Completable or Single that does its work only on subscription.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.storage.model.VacancyHidden
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface VacancyHiddenDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(hidden: VacancyHidden): Completable

    @Delete
    fun delete(hidden: VacancyHidden): Completable

    @Query("SELECT * FROM vacancy_hidden")
    fun getAll(): Single<List<VacancyHidden>>

    /**
     * Clears every hidden vacancy in one statement.
     */
    @Query("DELETE FROM vacancy_hidden")
    fun deleteAll(): Completable
}
