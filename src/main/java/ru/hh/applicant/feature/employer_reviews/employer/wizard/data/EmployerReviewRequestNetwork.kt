package ru.hh.applicant.feature.employer_reviews.employer.wizard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A review of an employer: where and as whom the applicant worked, the salary there and the ratings by what is rated.
 */
@Serializable
data class EmployerReviewRequestNetwork(
    @SerialName("employer_id") val employerId: String,
    @SerialName("area_id") val areaId: String?,
    val position: String?,
    @SerialName("month_net_income") val monthNetIncome: Int?,
    val ratings: Map<String, Int>,
)
