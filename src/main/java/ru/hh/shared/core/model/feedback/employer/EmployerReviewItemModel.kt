package ru.hh.shared.core.model.feedback.employer

/**
 * One employer review of the reviews widget: its own title and the position of its author.
 */
data class EmployerReviewItemModel(
    val title: String,
    val position: String,
)
