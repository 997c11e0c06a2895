/*
 * Wraps a list of auto-responses; items is null when the key is absent.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class AutoResponsesNetwork(
    val items: List<AutoResponseNetwork>? = null,
)
