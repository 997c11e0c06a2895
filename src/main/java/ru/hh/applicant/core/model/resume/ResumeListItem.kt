/*
 * Holds one resume list entry (a mini resume, its statistics, an optional TordeZo and a count) and
 * offers one shared empty entry.
 */
package ru.hh.applicant.core.model.resume

import ru.hh.applicant.core.model.resume.applicant_service.TordeZo
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics

data class ResumeListItem(
  val resume: MiniResume,
  val statistics: ResumeStatistics,
  val tordeZo: TordeZo? = null,
  val resumesCount: Int = 0
) {
  companion object {
    /**
     * Built once, so every getEmpty call returns this same instance, with resumesCount left at its
     * default of 0.
     */
    private val empty = ResumeListItem(MiniResume.getEmpty(), ResumeStatistics.default, null)
    fun getEmpty() = empty
  }
}
