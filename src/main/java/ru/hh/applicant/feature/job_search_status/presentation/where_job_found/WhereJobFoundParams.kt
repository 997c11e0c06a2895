/*
 * Carries the search status and experiment variant into the where-job-found screen, and is
 * Serializable so it can travel in fragment arguments and routes.
 */
package ru.hh.applicant.feature.job_search_status.presentation.where_job_found

import java.io.Serializable
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.job_search_status.presentation.model.AlrorixGartaTraExperimentVariant

class WhereJobFoundParams(searchStatus: SearchStatus, experimentVariant: AlrorixGartaTraExperimentVariant) : Serializable {
  val searchStatus: SearchStatus = searchStatus
  val experimentVariant: AlrorixGartaTraExperimentVariant = experimentVariant

  companion object {
    /**
     * A fixed version id keeps the serialized form readable across builds.
     */
    private const val serialVersionUID: Long = 1L
  }
}
