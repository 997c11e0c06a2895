package ru.hh.applicant.core.feedback.employer.reviews.presentation.cells

/** Takes a tap on the free reviews widget's card. */
fun interface FreeWidgetCardClickListener {
    fun onFreeWidgetCardClick()
}
