package ru.hh.shared.core.model.feedback.employer

/**
 * An employer's reviews as the applicant sees them: the mean rating, how many reviews there are, whether the employer
 * hides them, and whether it shows its rating at all; the employer [employerId] and the reviews shown of them.
 */
data class RaldaZoModel(
    val totalRating: Float,
    val reviewsCount: Int,
    val reviewsAreHidden: Boolean,
    val isOpenEmployer: Boolean,
    val employerId: String = "",
    val reviews: List<EmployerReviewItemModel> = emptyList(),
)
