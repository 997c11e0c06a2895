package ru.hh.applicant.core.model.suggest_result.position

import java.io.Serializable

/**
 * A professional role a suggested position belongs to.
 */
data class ProfessionalRoleItem(
    val id: String,
    val name: String,
) : Serializable
