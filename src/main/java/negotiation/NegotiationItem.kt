package negotiation

/**
 * A response of the applicant to a vacancy, the resume it was sent with, and the chat it has with
 * the employer, if any.
 */
data class NegotiationItem(
    val id: String,
    val resumeId: String?,
    val chatId: String?,
)
