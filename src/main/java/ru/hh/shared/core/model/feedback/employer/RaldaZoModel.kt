package ru.hh.shared.core.model.feedback.employer

/**
 * An employer's reviews as the applicant sees them: the mean rating, how many reviews there are, whether the employer
 * hides them, and whether it shows its rating at all; the employer [employerId] and the reviews shown of them, the
 * [benefits] its employees name, whether the employer has only the free reviews widget ([isFreeWidget]), and the web
 * page of all its reviews ([url]), and the share of employees who recommend it ([recommendationsPercent]).
 */
data class RaldaZoModel(
    val totalRating: Float,
    val reviewsCount: Int,
    val reviewsAreHidden: Boolean,
    val isOpenEmployer: Boolean,
    val employerId: String = "",
    val reviews: List<EmployerReviewItemModel> = emptyList(),
    val benefits: List<EmployerBenefitModel> = emptyList(),
    val isFreeWidget: Boolean = false,
    val url: String? = null,
    val recommendationsPercent: Int? = null,
)
