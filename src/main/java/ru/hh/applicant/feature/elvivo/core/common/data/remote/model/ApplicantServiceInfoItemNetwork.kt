/*
 * Holds one decoded service entry whose image is read from the "image_url" key.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.applicant.core.network_model.network.RemoteImageThemeNetwork

/**
 * Every field defaults to null, so keys missing from the payload still decode.
 */
@Serializable
data class ApplicantServiceInfoItemNetwork(
    @SerialName("image_url") val image: RemoteImageThemeNetwork? = null,
    val name: String? = null,
    val description: String? = null,
)
