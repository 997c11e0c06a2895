package ru.hh.applicant.feature.marketplace.mentor_info.presentation.mentor_info.model

import ru.hh.applicant.feature.marketplace.core.common.domain.model.MentorRating

/**
 * A review of the mentor as the page shows it: its author, its date as text, the rating given and the text.
 */
data class UiMentorReview(
    val authorName: String,
    val date: String,
    val rating: MentorRating,
    val text: String,
)
