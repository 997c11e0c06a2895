package suggest

/**
 * One search suggestion: a text to search vacancies by.
 */
data class VacancySearchSuggest(
    val text: String,
)
