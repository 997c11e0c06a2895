package negotiation

/**
 * A response of the applicant to a vacancy, and the chat it has with the employer, if any.
 */
data class NegotiationItem(
    val id: String,
    val chatId: String?,
)
