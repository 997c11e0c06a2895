/*
 * Room table of employers with one row per employer_id, which is the primary key.
 */
package app.employers.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "employers")
internal data class EmployerEntity(
    @PrimaryKey
    @ColumnInfo(name = "employer_id")
    val employerId: String,
)
