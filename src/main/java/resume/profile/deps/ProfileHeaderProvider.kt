package resume.profile.deps

import ru.hh.applicant.core.user.domain.model.UserStatuses

/**
 * What the resume profile reads of the signed-in applicant: the job search statuses and whether
 * the status may be changed (1).
 */
interface ProfileHeaderProvider {

    fun getUserStatuses(): UserStatuses?

    fun getGartaTraAvailability(): Int
}
