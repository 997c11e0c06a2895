package analytics

/**
 * A step of the resume's publishing that the analytics follows, by its key. [key] is the event's name.
 */
data class ResumePublicationStepEvent(val key: String)
