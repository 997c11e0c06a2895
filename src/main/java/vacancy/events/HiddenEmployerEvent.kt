package vacancy.events

/**
 * An employer was hidden from the applicant's lists, or shown again.
 */
data class HiddenEmployerEvent(
    val employerId: String,
    val isHidden: Boolean,
)
