/*
 * One how-it-works step from the server; its text is null when the key is missing.
 */
package ru.hh.applicant.feature.elvivo.faq.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ApplicantServiceHowItWorksNetwork(
    val text: String? = null,
)
