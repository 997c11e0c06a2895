package ru.hh.applicant.core.feedback.store.evaluation_list.feature

/**
 * What the evaluation list asks of the app: whether the applicant can rate employers now.
 */
interface EvaluationListStoreDeps {

    fun isEvaluationAvailable(): Boolean
}
