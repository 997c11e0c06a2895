package ru.hh.applicant.core.model.profile

import java.io.Serializable

/**
 * A country where the applicant may work, in the profile's work tickets field.
 */
data class WorkTicket(
    val id: String,
    val name: String,
) : Serializable
