package ru.hh.shared.core.model.suggest.professional_role

import java.io.Serializable

/**
 * What the professional roles suggest opens with: the resume it picks roles for, if any, and the
 * roles already picked, whether they are edited or picked anew, the most roles the conditions allow ([conditions]),
 * the screen's title and whether the resume wizard opened it.
 */
data class ProfessionalRolesParams(
    val resumeId: String?,
    val selectedProfessionalRoleIds: List<String>,
    val isEditMode: Boolean = false,
    val conditions: Int? = null,
    val title: String? = null,
    val isFromWizard: Boolean = false,
) : Serializable
