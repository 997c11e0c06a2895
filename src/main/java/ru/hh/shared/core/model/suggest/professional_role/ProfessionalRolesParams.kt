package ru.hh.shared.core.model.suggest.professional_role

import java.io.Serializable

/**
 * What the professional roles suggest opens with: the resume it picks roles for, if any, and the
 * roles already picked.
 */
data class ProfessionalRolesParams(
    val resumeId: String?,
    val selectedProfessionalRoleIds: List<String>,
) : Serializable
