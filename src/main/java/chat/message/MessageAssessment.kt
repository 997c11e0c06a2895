package chat.message

/**
 * An assessment a message offers: its id ("proceed" and others) and the name shown for it.
 */
data class MessageAssessment(
    val id: String,
    val name: String?,
)
