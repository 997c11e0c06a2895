/*
 * Serializable wrapper pairing an auto-response rule with its counters, read from the snake_case
 * rule key; either part may be null.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AutoResponseCountersResponseNetwork(
    @SerialName("applicant_auto_response_rule")
    val applicantAutoResponseRule: AutoResponseNetwork? = null,
    val counters: AutoResponseCountersNetwork? = null
)
