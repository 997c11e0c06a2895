/*
 * Wraps a decoded list of service items; a missing items key yields null.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ApplicantServiceListNetwork(
    val items: List<ApplicantServiceItemNetwork>? = null,
)
