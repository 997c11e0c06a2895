package ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose

import ru.hh.applicant.core.ui.employers_card.EmployerCardModel

/**
 * One employer of the choose employer list and whether the user has picked it.
 */
data class EmployerListItem(
    val employerCard: EmployerCardModel,
    val selected: Boolean
) {
    val card: EmployerCardModel
        get() = employerCard
}
