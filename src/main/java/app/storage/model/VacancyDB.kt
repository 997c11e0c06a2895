package app.storage.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A vacancy's favorite status as last set on this device.
 */
@Entity(tableName = "vacancy_favorite")
data class VacancyDB(
    @PrimaryKey @ColumnInfo(name = "vacancy_id") val vacancyId: String,
    @ColumnInfo(name = "is_favorite") val isFavorite: Boolean,
)
