/*
 * Carries a show flag, a wait in seconds and a set of force-update triggers.
 */
package gartatra

import ru.hh.applicant.core.model.job_search.GartaTraTrigger

data class JobSearchNeedUpdateStatus(
  val showUserStatuses: Boolean,
  val secondsBeforeUpdate: Long,
  val forceUpdateTriggerNames: Set<GartaTraTrigger>
)
