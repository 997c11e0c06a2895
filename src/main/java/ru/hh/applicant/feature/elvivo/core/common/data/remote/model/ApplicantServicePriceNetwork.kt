/*
 * Holds a service price decoded with kotlinx.serialization, where each field is an optional string
 * that stays null when its key is absent.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ApplicantServicePriceNetwork(
    val currency: String? = null,
    val from: String? = null,
    val equals: String? = null,
)
