package ru.hh.applicant.feature.elvivo.core.common.data.remote.model

import kotlinx.serialization.Serializable

/**
 * One part of a service package.
 */
@Serializable
data class ApplicantServiceContentNetwork(
    val id: String? = null,
    val name: String? = null,
    val value: String? = null,
)
