package uimodel

/**
 * One predicted subrole as the alert lists it: its name, its share and whether it is the resume's.
 */
data class SubrolesRelationItem(
    val title: String,
    val percent: String,
    val isCurrent: Boolean,
)
