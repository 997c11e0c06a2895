/*
 * Serializable pair of counts; each field decodes to null when its JSON key is missing.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class AutoResponseCountersNetwork(
    val invitation: Int? = null,
    val total: Int? = null
)
