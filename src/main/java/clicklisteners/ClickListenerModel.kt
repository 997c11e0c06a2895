package clicklisteners

import uimodel.VacancyQuestion

/**
 * What the vacancy's questions to the employer do: a question tapped or long tapped in the chat form
 * ([onQuestionClick], [onQuestionLongClick]), or in the form sent with a response ([onShowClick], [onCloseClick]).
 */
class ClickListenerModel(
    val onQuestionClick: (VacancyQuestion) -> Unit,
    val onQuestionLongClick: (VacancyQuestion) -> Unit,
    val onShowClick: (VacancyQuestion) -> Unit,
    val onCloseClick: (VacancyQuestion) -> Unit,
)
