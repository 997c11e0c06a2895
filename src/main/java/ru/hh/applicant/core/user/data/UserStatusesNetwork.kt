/*
 * Reply of /me/statuses. job_search_status may be absent, and then the status stays null.
 */
package ru.hh.applicant.core.user.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserStatusesNetwork(
    @SerialName("job_search_status")
    val jobSearchStatus: JobSearchStatusNetwork? = null,
)
