package ru.hh.subroles_prediction.facade

import io.reactivex.Single
import ru.hh.applicant.core.model.subroles_prediction.SubrolePrediction
import ru.hh.subroles_prediction.data.repository.SubrolesPredictionRepository
import toothpick.InjectConstructor

/**
 * What the rest of the app asks of the subroles prediction.
 */
@InjectConstructor
class SubrolesPredictionApi(
    private val repository: SubrolesPredictionRepository,
) {
    /**
     * The subroles predicted for the resume [resumeId]; fails when the server's answer lacks a
     * field of a subrole or grade.
     */
    fun predictSubroles(resumeId: String): Single<SubrolePrediction> = repository.predictSubroles(resumeId)
}
