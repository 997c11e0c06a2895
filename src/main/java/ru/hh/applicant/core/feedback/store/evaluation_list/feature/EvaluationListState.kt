package ru.hh.applicant.core.feedback.store.evaluation_list.feature

import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel

/**
 * The employers the applicant can rate: null until loaded, with whether a load runs and the
 * error of the last failed one.
 */
data class EvaluationListState(
    val data: List<EvaluationItemModel>? = null,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
) {
    fun evaluations(): List<EvaluationItemModel>? = data
}
