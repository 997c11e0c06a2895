/*
 * Serializable wrapper for one download URL, null when the field is missing.
 */
package ru.hh.applicant.core.resume_network.network.download

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UrlDownload(
    @SerialName("url") val url: String? = null,
) {
}
