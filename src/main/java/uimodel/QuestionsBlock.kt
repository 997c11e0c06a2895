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
)
