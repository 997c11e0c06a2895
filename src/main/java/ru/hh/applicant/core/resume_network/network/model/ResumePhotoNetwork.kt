package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.Serializable

/**
 * A resume's photo as the API sends it: its id and the image's addresses by size.
 */
@Serializable
data class ResumePhotoNetwork(
    val id: String? = null,
    val small: String? = null,
    val medium: String? = null,
)
