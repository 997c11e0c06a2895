package ru.hh.shared.core.model.feedback.employer

import java.util.Date

/**
 * One employer review of the reviews widget: its own title, the position of its author and the rating it gives, what
 * its author liked ([pros]) and when it was written ([createdAt]).
 */
data class EmployerReviewItemModel(
    val title: String,
    val position: String,
    val totalRating: Float = 0F,
    val pros: String = "",
    val createdAt: Date? = null,
)
