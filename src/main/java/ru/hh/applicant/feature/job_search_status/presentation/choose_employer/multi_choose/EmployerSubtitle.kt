package ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose

import ru.hh.applicant.core.ui.employers_card.EmployerCardContent
import ru.hh.applicant.core.ui.employers_card.EmployerCardModel

/**
 * The line under an employer's name in the choose employer list: the vacancy the offer came
 * through, or nothing.
 */
fun employerSubtitle(employer: EmployerCardModel): String = when (val vacancy = employer.vacancy) {
    is EmployerCardContent.EmployerCardImage -> vacancy.text
    null -> ""
}
