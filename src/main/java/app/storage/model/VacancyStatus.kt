package app.storage.model

import androidx.room.ColumnInfo

/**
 * What this device knows of a vacancy, gathered from the read, hidden and favorite tables: each
 * flag is 1 or 0 when known, -1 when no table holds it.
 */
data class VacancyStatus(
    @ColumnInfo(name = "vacancy_id") val vacancyId: String,
    @ColumnInfo(name = "has_read") val hasRead: Int,
    @ColumnInfo(name = "is_favorite") val isFavorite: Int,
    @ColumnInfo(name = "is_hidden") val isHidden: Int,
) : entity.VacancyStatus {
    override val name: String get() = vacancyId
    override val viewCount: Int get() = hasRead

    /** The device keeps no responses or invitations: unknown. */
    override val responseCount: Int get() = -1
    override val inviteCount: Int get() = -1
}
