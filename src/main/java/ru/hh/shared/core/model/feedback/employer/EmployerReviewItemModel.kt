package ru.hh.shared.core.model.feedback.employer

/**
 * One employer review of the reviews widget: its own title, the position of its author and the rating it gives.
 */
data class EmployerReviewItemModel(
    val title: String,
    val position: String,
    val totalRating: Float = 0F,
)
