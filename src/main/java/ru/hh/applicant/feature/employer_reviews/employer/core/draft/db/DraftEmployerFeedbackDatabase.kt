/*
 * Room database at schema version 1 that holds a single entity, the employer review draft, and
 * hands out the DAO for it.
 */
package ru.hh.applicant.feature.employer_reviews.employer.core.draft.db

import androidx.room.Database
import androidx.room.RoomDatabase
import feedbackdraftdao.EmployerFeedbackDraftDao

@Database(entities = [EmployerFeedbackDraftEntity::class], version = 1)
abstract class DraftEmployerFeedbackDatabase : RoomDatabase() {
    abstract fun employerFeedbackDraftDao(): EmployerFeedbackDraftDao
}
