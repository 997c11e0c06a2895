package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.storage.model.SearchHistoryItem
import io.reactivex.Single

@Dao
interface SearchHistoryDao {
    /**
     * Newest first, capped at 50 rows.
     */
    @Query("SELECT * FROM search_history ORDER BY date DESC LIMIT 50")
    fun getRecent(): List<SearchHistoryItem>

    /**
     * The Single fails when the history is empty.
     */
    @Query("SELECT * FROM search_history ORDER BY date DESC LIMIT 1")
    fun getLast(): Single<SearchHistoryItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historyItem: SearchHistoryItem)

    /**
     * Удаляет записи из истории по идентификаторам.
     *
     * @param id идентификаторы удаляемых записей
     * @return количество удаленных записей
     */
    @Query("DELETE FROM search_history WHERE id in (:id)")
    fun deleteByIds(id: Array<Long>): Int

    @Query("DELETE FROM search_history")
    fun deleteAll()

    /**
     * Метод для удаления нескольких записей вместе с одной добавляемой записью.
     * Удаление происходит по идентификатору.
     * И удаление, и добавление выполняется в одной транзакции.
     */
    @Transaction
    fun replace(insertedEntity: SearchHistoryItem, removedIds: Array<Long>) {
        // The delete and insert share one transaction, so a failed insert also undoes the
        // deletion.
        deleteByIds(removedIds)
        insert(insertedEntity)
    }
}
