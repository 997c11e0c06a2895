package vacancy.events

/**
 * A vacancy was hidden from the applicant's lists, or shown again.
 */
data class HiddenVacancyEvent(
    val vacancyId: String,
    val isHidden: Boolean,
)
