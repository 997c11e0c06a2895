package feedbackdraft

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One draft interview review, kept per negotiation topic.
 */
@Entity(tableName = "interview_feedback_draft_table")
class DraftObnoVexEntity(
    @PrimaryKey @ColumnInfo(name = "negotiation_topic_id") val negotiationTopicId: String,
    @ColumnInfo(name = "area_id") val areaId: String,
    @ColumnInfo(name = "area_name") val areaName: String,
    @ColumnInfo(name = "employer_id") val employerId: String,
    @ColumnInfo(name = "employer_name") val employerName: String,
    @ColumnInfo(name = "position") val position: String,
)
