package result

import to.VacancyResult

/** The questions to the employer are hidden unless the vacancy lets the applicant ask them. */
fun hidesQuestions(vacancyResult: VacancyResult): Boolean = !vacancyResult.vacancy.showQuestionInput
