/*
 * Serializable pair of a required resume id and its statistics.
 */
package ru.hh.applicant.core.model.resume.applicant_service

import java.io.Serializable
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics

/**
 * Serializing this object succeeds only if the ResumeStatistics value is serializable too.
 */
data class ResumeAuditDialogData(
  val resumeId: String,
  val statistics: ResumeStatistics
) : Serializable {
  companion object {
    private const val serialVersionUID = 1L
  }
}
