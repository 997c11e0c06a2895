package ru.hh.applicant.core.feedback.employer.reviews.presentation.cells

/** What the new free widget's card does: [onMoreReviewsClick] answers its offer of more reviews. */
class NewFreeCardListenerModel(val onMoreReviewsClick: () -> Unit)
