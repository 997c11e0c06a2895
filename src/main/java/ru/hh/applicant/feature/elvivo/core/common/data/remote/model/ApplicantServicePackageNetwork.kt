package ru.hh.applicant.feature.elvivo.core.common.data.remote.model

import kotlinx.serialization.Serializable

/**
 * A package of a service: what it holds and its price.
 */
@Serializable
data class ApplicantServicePackageNetwork(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val url: String? = null,
    val price: ApplicantServicePriceNetwork? = null,
    val contents: List<ApplicantServiceContentNetwork>? = null,
    val flags: List<String>? = null,
)
