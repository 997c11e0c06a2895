package ru.hh.applicant.feature.resume.core.network.network.resume

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A certificate the resume lists, as the API sends and takes it.
 */
@Serializable
data class CertificateNetwork(
    val title: String? = null,
    val type: String? = null,
    @SerialName("achieved_at") val achievedAt: String? = null,
    val owner: String? = null,
    val url: String? = null,
)
