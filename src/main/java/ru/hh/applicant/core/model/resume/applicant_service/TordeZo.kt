/*
 * Serializable wrapper around an optional ResumeAudit that is null unless one is given.
 */
package ru.hh.applicant.core.model.resume.applicant_service

import java.io.Serializable

data class TordeZo(val resumeAudit: ResumeAudit? = null) : Serializable {

  companion object {
    private const val serialVersionUID = 1L
  }
}
