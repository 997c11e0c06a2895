package ru.hh.applicant.feature.hh_pro.info.data.network.model

import kotlinx.serialization.Serializable

/**
 * Where to send the applicant to pay: the url, the HTTP method and the form fields to post.
 */
@Serializable
internal data class BeldeLiaPaymentInitNetwork(
    val action: String? = null,
    val method: String? = null,
    val fields: String? = null,
)
