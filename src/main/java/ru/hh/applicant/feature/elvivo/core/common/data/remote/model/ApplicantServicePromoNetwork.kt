/*
 * Holds a service promo decoded from JSON, nesting an image and an info object, with every field
 * left null when its key is missing.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.applicant.core.network_model.network.RemoteImageThemeNetwork

/**
 * The image property is read from and written to the promo_image key, not image.
 */
@Serializable
data class ApplicantServicePromoNetwork(
    val title: String? = null,
    val subtitle: String? = null,
    @SerialName("promo_image")
    val image: RemoteImageThemeNetwork? = null,
    val info: ApplicantServiceInfoNetwork? = null,
)
