/*
 * A title and a subtitle from the server, each null when absent.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BeldeLiaProfitsNetwork(
    val title: String? = null,
    val subtitle: String? = null,
)
