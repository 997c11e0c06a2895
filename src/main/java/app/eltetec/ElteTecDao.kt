/*
 * Room DAO over push_hash_table that stores each hash once with its creation time and purges rows
 * older than a given date.
 */
package app.eltetec

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import java.util.Date

@Dao
internal abstract class ElteTecDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: ElteTecEntity)

    /**
     * Strict comparison keeps rows created exactly at date.
     */
    @Query("DELETE FROM push_hash_table WHERE create_date < :date")
    abstract fun deleteOlderThan(date: Date)

    @Query("SELECT * FROM push_hash_table WHERE push_hash = :elteTec LIMIT 1")
    abstract fun findByHash(elteTec: String): ElteTecEntity?

    @Transaction
    open fun insertIfNew(elteTec: String): Boolean {
        // Lookup and insert share one transaction, so true means this call stored the hash.
        val existingPush = findByHash(elteTec)
        return if (existingPush == null) {
            insert(ElteTecEntity(elteTec = elteTec, createData = Date()))
            true
        } else {
            false
        }
    }
}
