/*
 * Room data access for the employer_hidden table; each operation returns an RxJava Completable or
 * Single, so nothing runs until it is subscribed to.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.storage.model.EmployerHidden
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface EmployerHiddenDao {
    /**
     * An insert whose primary key already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(hidden: EmployerHidden): Completable

    @Delete
    fun delete(hidden: EmployerHidden): Completable

    @Query("SELECT * FROM employer_hidden")
    fun getAll(): Single<List<EmployerHidden>>

    @Query("DELETE FROM employer_hidden")
    fun deleteAll(): Completable
}
