/*
 * The FAQ response as decoded by kotlinx.serialization, where every part may be absent and then
 * defaults to null.
 */
package ru.hh.applicant.feature.elvivo.faq.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.applicant.core.network_model.network.RemoteImageThemeNetwork

/**
 * The image and steps keys are snake_case in the JSON and renamed here; faq matches as it is.
 */
@Serializable
data class ApplicantServiceFAQNetwork(
    @SerialName("image_url") val image: RemoteImageThemeNetwork? = null,
    @SerialName("how_it_works") val howItWorks: List<ApplicantServiceHowItWorksNetwork>? = null,
    val faq: List<ApplicantServiceFAQItemNetwork>? = null,
)
