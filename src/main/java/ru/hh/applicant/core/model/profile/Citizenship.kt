package ru.hh.applicant.core.model.profile

import java.io.Serializable

/**
 * A country of the applicant's citizenship, in the profile's citizenship field.
 */
data class Citizenship(
    val id: String,
    val name: String,
) : Serializable
