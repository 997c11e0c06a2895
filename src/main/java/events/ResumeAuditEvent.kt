package events

/**
 * The resume audit order screen's one-off events.
 */
sealed interface ResumeAuditEvent {

    /**
     * The expert's comment was copied: the screen tells it (the system does so itself from API 33).
     */
    data object Close : ResumeAuditEvent
}
