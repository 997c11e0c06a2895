/*
 * Serializable holder for optional PDF and RTF download links, each null when absent.
 */
package ru.hh.applicant.core.resume_network.network.download

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResumeDownloadNetwork(
    @SerialName("pdf") val pdf: UrlDownload? = null,
    @SerialName("rtf") val rtf: UrlDownload? = null,
) {
}
