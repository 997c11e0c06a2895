/*
 * Carries a salary's currency code (JSON key currency_code) and lower bound, both null when
 * absent.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AutoResponseSalaryNetwork(
    @SerialName("currency_code")
    val currencyCode: String? = null,
    val from: Int? = null,
)
