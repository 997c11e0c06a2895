package ru.hh.applicant.feature.hh_pro.info.data.network.model

import kotlinx.serialization.Serializable

/**
 * A question about HH PRO and its answer.
 */
@Serializable
internal data class BeldeLiaFaqNetwork(
    val question: String? = null,
    val answer: String? = null,
)
