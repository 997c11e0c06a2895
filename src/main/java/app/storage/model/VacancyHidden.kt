package app.storage.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A vacancy the user has hidden from search on this device.
 */
@Entity(tableName = "vacancy_hidden")
data class VacancyHidden(
    @PrimaryKey @ColumnInfo(name = "vacancy_id") val vacancyId: String,
)
