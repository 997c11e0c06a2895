package ru.hh.applicant.feature.feedback_complaint_dialog.data

import io.reactivex.Single
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The server's word on what the signed-in applicant may still do about an employer (and the
 * vacancy the dialog is opened from): review it, review its interviews, complain.
 */
interface FeedbackComplaintApi {

    @GET("/employers/{employer_id}/review_status")
    fun getReviewStatus(
        @Path("employer_id") employerId: String,
        @Query("vacancy_id") vacancyId: String?,
    ): Single<ReviewStatusNetwork>
}

@Serializable
data class ReviewStatusNetwork(
    @SerialName("employer_review_status")
    val employerReviewStatus: String,
    @SerialName("employer_name")
    val employerName: String,
    @SerialName("has_draft_review")
    val hasDraftReview: Boolean = false,
    @SerialName("interviews_to_rate")
    val interviewsToRate: List<InterviewNetwork> = emptyList(),
    @SerialName("complaint_available")
    val isComplaintAvailable: Boolean = false,
)

@Serializable
data class InterviewNetwork(
    val id: String,
    @SerialName("has_draft_review")
    val hasDraftReview: Boolean = false,
)
