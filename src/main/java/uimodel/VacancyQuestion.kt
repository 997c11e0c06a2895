package uimodel

/**
 * A question the applicant may ask the employer ([title]), with the line of its usual answer ([text], empty for none).
 */
data class VacancyQuestion(
    val title: String,
    val text: String,
)
