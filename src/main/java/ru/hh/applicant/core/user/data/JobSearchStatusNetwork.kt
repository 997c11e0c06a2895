/*
 * The job search status the server sends. A missing last_change_time decodes as an empty string.
 */
package ru.hh.applicant.core.user.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobSearchStatusNetwork(
    val id: String,
    val name: String,
    @SerialName("last_change_time")
    val lastChangeTime: String = "",
)
