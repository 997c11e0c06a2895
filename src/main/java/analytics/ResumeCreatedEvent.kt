package analytics

/**
 * The applicant created a resume. [key] is the event's name.
 */
data class ResumeCreatedEvent(val key: String)
