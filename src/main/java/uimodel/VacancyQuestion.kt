package uimodel

/**
 * A question the applicant may ask the employer ([text]), with the line of its usual answer ([title], empty for none);
 * the chat form keeps only the questions with an answer.
 */
data class VacancyQuestion(
    val text: String,
    val title: String,
) {
    /** The question, as a chip shows it. */
    fun text(): String = text
}
