package ru.hh.applicant.feature.career_courses.domain.courses.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A course's price in the currency given by its code; any amount may be missing.
 */
@Serializable
data class CareerCoursePrice(
    @SerialName("amount_per_month") val amountPerMonth: Int? = null,
    @SerialName("full_amount") val fullAmount: Int? = null,
    @SerialName("discount_amount") val discountAmount: Int? = null,
    val currency: String? = null,
    val promotion: CareerCoursePromotion? = null,
)
