package uimodel

/**
 * What the subroles relation shows: the predicted subroles, the resume's role and whether that role
 * is new to the prediction.
 */
data class SubrolesRelationViewState(
    val subroles: List<SubrolesRelationItem>,
    val role: String,
    val isRoleNew: Boolean,
)
