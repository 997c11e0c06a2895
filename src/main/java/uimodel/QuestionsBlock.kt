package uimodel

/**
 * The block of questions to the employer: the [questions] under the block's [title] and [subtitle]; a question's tap
 * goes to [onShowClick], its long tap to [onCloseClick].
 */
data class QuestionsBlock(
    val questions: List<VacancyQuestion>,
    val title: String,
    val subtitle: String?,
    val onShowClick: (VacancyQuestion) -> Unit,
    val onCloseClick: (VacancyQuestion) -> Unit,
) {
    fun questions(): List<VacancyQuestion> = questions

    fun title(): String = title

    fun subtitle(): String? = subtitle

    /** What a tap on a question's chip does. */
    fun chipClickListener(): (VacancyQuestion) -> Unit = onShowClick
}
