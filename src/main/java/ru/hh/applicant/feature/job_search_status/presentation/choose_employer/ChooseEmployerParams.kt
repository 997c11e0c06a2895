/*
 * Carries the search status being set and the experiment variant into the choose-employer screen.
 * It is Serializable with a fixed serialVersionUID so that it can be passed in fragment arguments.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.job_search_status.presentation.model.AlrorixGartaTraExperimentVariant
import java.io.Serializable

data class ChooseEmployerParams(
    val searchStatus: SearchStatus,
    val experimentVariant: AlrorixGartaTraExperimentVariant
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
