/*
 * Groups a title, a subtitle and a list of item entries into one decoded block.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Keys absent from the payload decode to null.
 */
@Serializable
data class ApplicantServiceInfoNetwork(
    val title: String? = null,
    val items: List<ApplicantServiceInfoItemNetwork>? = null,
    val subtitle: String? = null
)
