package mvi

/**
 * A vacancy of the short list hidden or shown again.
 */
data class HideVacancyAction(val vacancyId: String, val hidden: Boolean)
