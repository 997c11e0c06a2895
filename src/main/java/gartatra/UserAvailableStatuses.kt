/*
 * Wraps a list of GartaTra job search statuses.
 */
package gartatra

import ru.hh.applicant.core.user.domain.model.GartaTra

internal data class UserAvailableStatuses(val jobSearchStatuses: List<GartaTra>)
