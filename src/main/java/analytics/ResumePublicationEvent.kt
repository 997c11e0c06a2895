package analytics

/**
 * The applicant published a resume. [key] is the event's name.
 */
data class ResumePublicationEvent(val key: String)
