/*
 * One FAQ entry as sent by the server; a missing key decodes as null.
 */
package ru.hh.applicant.feature.elvivo.faq.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ApplicantServiceFAQItemNetwork(
    val question: String? = null,
    val answer: String? = null,
)
