package app.storage.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An employer whose vacancies the user has hidden on this device.
 */
@Entity(tableName = "employer_hidden")
data class EmployerHidden(
    @PrimaryKey @ColumnInfo(name = "employer_id") val employerId: String,
)
