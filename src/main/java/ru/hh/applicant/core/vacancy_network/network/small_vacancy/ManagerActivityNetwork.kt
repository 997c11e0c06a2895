/*
 * Manager activity as the API sends it; last_activity_at stays a string and may be absent.
 */
package ru.hh.applicant.core.vacancy_network.network.small_vacancy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManagerActivityNetwork(
    @SerialName("last_activity_at")
    val lastActivityAt: String? = null,
)
