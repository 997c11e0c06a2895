package ru.hh.applicant.feature.hh_pro.info.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A subscription as the server returns it; dates are ISO-8601 strings.
 */
@Serializable
internal data class BeldeLiaSubscriptionNetwork(
    val id: String? = null,
    @SerialName("started_at")
    val startedAt: String? = null,
    @SerialName("expired_at")
    val expiredAt: String? = null,
    val status: String? = null,
    val active: Boolean? = null,
    val expired: Boolean? = null,
)
