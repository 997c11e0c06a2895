package ru.hh.applicant.core.resume_network.network.model

import kotlinx.serialization.Serializable

/**
 * A field the applicant hid on a resume: its id and name.
 */
@Serializable
data class HiddenFieldNetwork(
    val id: String? = null,
    val name: String? = null,
)
