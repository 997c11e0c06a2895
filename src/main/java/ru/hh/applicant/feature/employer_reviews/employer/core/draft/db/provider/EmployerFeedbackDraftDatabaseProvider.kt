/*
 * Builds the draft database with Room under a fixed file name.
 */
package ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.provider

import android.content.Context
import androidx.room.Room
import javax.inject.Provider
import ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.DraftEmployerFeedbackDatabase
import toothpick.InjectConstructor

@InjectConstructor
class EmployerFeedbackDraftDatabaseProvider(
    private val context: Context,
) : Provider<DraftEmployerFeedbackDatabase> {

    /**
     * Each get call builds a new database object; when the schema version changes and no migration
     * exists, fallbackToDestructiveMigration drops and recreates the table, and the saved drafts
     * are lost.
     */
    override fun get(): DraftEmployerFeedbackDatabase =
        Room.databaseBuilder(context, DraftEmployerFeedbackDatabase::class.java, DB_NAME)
            .fallbackToDestructiveMigration()
            .build()

    private companion object {
        const val DB_NAME = "employer_feedback_draft_database"
    }
}
