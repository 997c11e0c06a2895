package obnovex.draft

import androidx.room.Database
import androidx.room.RoomDatabase
import feedbackdraft.DraftObnoVexEntity

/**
 * The drafts of interview reviews the applicant started from the negotiation list.
 */
@Database(entities = [DraftObnoVexEntity::class], version = 1)
abstract class ObnoVexDraftDatabase : RoomDatabase() {
    abstract fun obnoVexDraftDao(): ObnoVexDraftDao
}
