package position

/**
 * A position a resume may be made for: its name and the ids of its professional roles.
 */
data class ForbiddenPosition(
    val text: String,
    val suggestions: List<String>,
)
