/*
 * Room converters that store AttachmentEntity.Type as its Int value and map stored Ints back
 * through Type.fromValue.
 */
package chat.converters

import androidx.room.TypeConverter
import ru.hh.shared.core.chat.db.entity.AttachmentEntity

internal class AttachmentTypeConverters {
    @TypeConverter
    fun toValue(type: AttachmentEntity.Type): Int = type.value

    @TypeConverter
    fun fromValue(typeValue: Int): AttachmentEntity.Type = AttachmentEntity.Type.fromValue(typeValue)
}
