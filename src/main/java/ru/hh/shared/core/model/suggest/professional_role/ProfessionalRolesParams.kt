package ru.hh.shared.core.model.suggest.professional_role

import java.io.Serializable

/**
 * What the professional roles suggest opens with: the resume it picks roles for, if any, and the
 * roles already picked, whether they are edited or picked anew, the screen's title and whether the resume wizard
 * opened it; how many it picks (at most [maxRolesCount]), and the texts and the badge its category screen shows.
 */
data class ProfessionalRolesParams(
    val resumeId: String?,
    val selectedProfessionalRoleIds: List<String>,
    val isEditMode: Boolean = false,
    val title: String? = null,
    val isFromWizard: Boolean = false,
    val selectMode: ProfessionalRolesSelectMode = ProfessionalRolesSelectMode.MULTI,
    val maxRolesCount: Int? = null,
    val alwaysDefaultInSearch: Boolean = false,
    val emptyRolesText: String = "",
    val emptyCategoriesText: String = "",
    val saveCategoriesButtonTitle: String? = null,
    val isSaveCategoriesButtonEnableStateShouldChanged: Boolean = false,
    val isSelectedRoleCountBadgeVisible: Boolean = false,
) : Serializable
