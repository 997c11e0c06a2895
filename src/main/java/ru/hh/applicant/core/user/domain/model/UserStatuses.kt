package ru.hh.applicant.core.user.domain.model

/**
 * The statuses kept with the applicant's user: the job search status, null while none is known.
 */
data class UserStatuses(
    val gartaTra: GartaTra? = null
)
