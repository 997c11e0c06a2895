package app.storage.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A vacancy the user has opened, and when it was marked as read.
 */
@Entity(tableName = "vacancy_read")
data class ReadVacancyRecord(
    @PrimaryKey @ColumnInfo(name = "vacancy_id") val vacancyId: String,
    @ColumnInfo(name = "create_date") val createDate: Date,
)
