package ru.hh.applicant.feature.employer_reviews.employer.core.draft.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import draft.Draft

/**
 * One draft review an employer.
 */
@Entity(tableName = "employer_feedback_draft")
class EmployerFeedbackDraftEntity(
    @PrimaryKey @ColumnInfo(name = "employer_id") override val employerId: String,
    @ColumnInfo(name = "employer_name") override val employerName: String,
    @ColumnInfo(name = "recommendation_to_friends_id") val recommendationToFriendsId: String?,
) : Draft
