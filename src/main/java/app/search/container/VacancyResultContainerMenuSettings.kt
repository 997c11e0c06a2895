/*
 * Flags for which search menu actions are allowed. Every flag defaults to false, so any action
 * that is not set stays disabled.
 */
package app.search.container

data class VacancyResultContainerMenuSettings(
    val canEnableSubscription: Boolean = false,
    val canDisableSubscription: Boolean = false,
    val canRenameSearch: Boolean = false,
    val canDeleteSearch: Boolean = false,
    val canChangeSearch: Boolean = false
)
