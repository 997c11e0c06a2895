/*
 * Builds the draft database from the app context on each call to get; when no migration exists for
 * a schema version change, the tables are dropped and recreated, so saved drafts are lost.
 */
package obnovex.draft

import android.content.Context
import androidx.room.Room
import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class ObnoVexDraftDatabaseProvider(
    private val context: Context,
) : Provider<ObnoVexDraftDatabase> {

    override fun get(): ObnoVexDraftDatabase =
        Room.databaseBuilder(context, ObnoVexDraftDatabase::class.java, DB_NAME)
            .fallbackToDestructiveMigration()
            .build()

    private companion object {
        const val DB_NAME = "interview_feedback_draft_database"
    }
}
