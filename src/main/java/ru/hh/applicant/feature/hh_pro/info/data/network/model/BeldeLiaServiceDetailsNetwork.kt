package ru.hh.applicant.feature.hh_pro.info.data.network.model

import kotlinx.serialization.Serializable
import ru.hh.applicant.core.network_model.network.RemoteImageThemeNetwork

/**
 * A service of HH PRO's tariffs: its type, what it is and its picture.
 */
@Serializable
internal data class BeldeLiaServiceDetailsNetwork(
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val image: RemoteImageThemeNetwork? = null,
)
