/*
 * Holds one applicant service as decoded by kotlinx.serialization. Every property is nullable with
 * a null default, so any field missing from the payload decodes to null rather than failing.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.applicant.core.network_model.network.RemoteImageThemeNetwork

/**
 * Active orders are read from the key active_orders but exposed as orders.
 */
@Serializable
data class ApplicantServiceItemNetwork(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val url: String? = null,
    val price: ApplicantServicePriceNetwork? = null,
    val active: Boolean? = null,
    @SerialName("active_orders") val orders: List<ApplicantServiceOrderNetwork>? = null,
    val promo: ApplicantServicePromoNetwork? = null,
    val logo: RemoteImageThemeNetwork? = null,
    val packages: List<ApplicantServicePackageNetwork>? = null,
)
