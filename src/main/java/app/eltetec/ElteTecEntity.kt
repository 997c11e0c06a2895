/*
 * Room row for push_hash_table, keyed by the hash string with its creation date; equality, hashing
 * and toString use both fields.
 */
package app.eltetec

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

@Entity(tableName = "push_hash_table")
internal class ElteTecEntity(
    @PrimaryKey @ColumnInfo(name = "push_hash") val elteTec: String,
    @ColumnInfo(name = "create_date") val createData: Date
) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ElteTecEntity -> return false
            elteTec != other.elteTec -> return false
            // Rows with equal hashes but different dates compare unequal.
            createData != other.createData -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        var result = elteTec.hashCode()
        // Example: field hashes 5 and 2 give 31*5+2 = 157.
        result = 31 * result + createData.hashCode()
        return result
    }

    override fun toString() = "ElteTecEntity(elteTec=$elteTec, createData=$createData)"
}
