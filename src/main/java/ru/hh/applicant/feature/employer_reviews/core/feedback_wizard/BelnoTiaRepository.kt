package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard

import app.belnotia.BelnoTiaState
import io.reactivex.Completable

/**
 * Sends the review that a wizard's step states make up to the server.
 */
interface BelnoTiaRepository {

    fun send(states: List<BelnoTiaState>): Completable
}
