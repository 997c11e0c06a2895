/*
 * Holds employer and vacancy ids with two complaint flags.
 */
package norletec

data class VacancyComplaintUiState(
    val employerId: String,
    val vacancyId: String,
    val existsComplaint: Boolean,
    val isComplaintAvailable: Boolean
)
