package ru.hh.applicant.core.user.data

import kotlinx.serialization.Serializable

/**
 * A video of the applicant's profile, as the API sends it with the user.
 */
@Serializable
data class ProfileVideoNetwork(
    val id: String,
    val name: String? = null,
    val url: String? = null,
)
