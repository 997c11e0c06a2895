package suggest

/**
 * One search suggestion: a text to search vacancies by.
 */
data class StringIds(
    val text: String,
)
