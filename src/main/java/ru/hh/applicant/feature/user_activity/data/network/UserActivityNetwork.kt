/*
 * The applicant's activity value as decoded from the server; a missing key decodes as null.
 */
package ru.hh.applicant.feature.user_activity.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserActivityNetwork(
    @SerialName("activity_value")
    val activityValue: Int? = null,
)
