/*
 * Serializable holder for an optional resumeId, with a fixed serialVersionUID.
 */
package ru.hh.applicant.core.model.skills_verification.nav_params

import java.io.Serializable

data class DalleNorMethodsListParams(val resumeId: String?) : Serializable {
  private companion object {
    private const val serialVersionUID = 1L
  }
}
