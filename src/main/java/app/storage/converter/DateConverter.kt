package app.storage.converter

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as milliseconds since the epoch, so they compare in SQL as they do in time.
 */
class DateConverter {

    @TypeConverter
    fun toTimestamp(date: Date): Long = date.time

    @TypeConverter
    fun fromTimestamp(timestamp: Long): Date = Date(timestamp)
}
