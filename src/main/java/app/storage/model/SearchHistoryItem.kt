package app.storage.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A row of the search history, ordered by the date it was made.
 */
@Entity(tableName = "search_history")
data class SearchHistoryItem(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "date") val date: Date,
)
