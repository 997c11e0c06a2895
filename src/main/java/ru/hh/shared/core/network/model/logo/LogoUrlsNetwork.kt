package ru.hh.shared.core.network.model.logo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A vacancy's logo links as the server sends them: the published vacancy's, its draft's and its
 * preview's; a link the server leaves out is null.
 */
@Serializable
data class LogoUrlsNetwork(
    @SerialName("vacancy")
    val vacancyLogoUrl: String? = null,
    @SerialName("draft_vacancy")
    val draftVacancyLogoUrl: String? = null,
    @SerialName("preview_vacancy")
    val previewVacancyLogoUrl: String? = null,
)
