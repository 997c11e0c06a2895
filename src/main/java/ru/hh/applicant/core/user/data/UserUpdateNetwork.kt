/*
 * Body of PUT /me, carrying the phone, the job search status id and the resume count. Each field
 * may be null when it has not been set.
 */
package ru.hh.applicant.core.user.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserUpdateNetwork(
    val phone: String? = null,
    @SerialName("job_search_status")
    val jobSearchStatusId: String? = null,
    @SerialName("resumes_count")
    val resumesCount: Int? = null,
)
