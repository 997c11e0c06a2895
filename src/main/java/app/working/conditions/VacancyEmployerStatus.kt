/*
 * Pairs the isTrusted and hasDocuments flags, held as one nullable unit in VacancyEmployerInfo.
 */
package app.working.conditions

data class VacancyEmployerStatus(
    val isTrusted: Boolean,
    val hasDocuments: Boolean
)
