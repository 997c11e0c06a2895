package ru.hh.shared.core.network.model.employer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.shared.core.model.employer.LogoUrls

/**
 * An employer as the server gives it for its own page.
 */
@Serializable
data class FullEmployerNetwork(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    @SerialName("site_url") val siteUrl: String? = null,
    @SerialName("alternate_url") val alternateUrl: String? = null,
    @SerialName("vacancies_url") val vacanciesUrl: String? = null,
    @SerialName("open_vacancies") val openVacancies: Int? = null,
    val type: String? = null,
    val trusted: Boolean? = null,
    val blacklisted: Boolean? = null,
    val area: AreaNetwork? = null,
    @SerialName("logo_urls") val logoUrls: LogoUrls? = null,
    @SerialName("complaint_about_employer") val complaintAboutEmployer: ComplaintAboutEmployerNetwork? = null,
) {

    /** The employer's city. */
    @Serializable
    data class AreaNetwork(
        val id: String? = null,
        val name: String? = null,
    )
}
