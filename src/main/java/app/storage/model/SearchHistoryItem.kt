package app.storage.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A row of the search history, ordered by the date it was made: the search's [state] (as JSON) and its [mode]'s name.
 */
@Entity(tableName = "search_history")
data class SearchHistoryItem(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "date") val date: Date,
    @ColumnInfo(name = "state") val state: String,
    @ColumnInfo(name = "mode") val mode: String,
)
