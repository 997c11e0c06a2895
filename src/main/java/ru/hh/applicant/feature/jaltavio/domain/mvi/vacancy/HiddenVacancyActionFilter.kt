package ru.hh.applicant.feature.jaltavio.domain.mvi.vacancy

import payment.ServicePaymentRouter
import ru.hh.applicant.core.model.vacancy.SmallVacancy

// Matches the vacancy that the hide action refers to
internal class HiddenVacancyActionFilter(
    private val hiddenVacancyAction: ServicePaymentRouter,
) : (SmallVacancy) -> Boolean {
    override fun invoke(it: SmallVacancy): Boolean {
        // Compares ids only, so any entry with the action's vacancy id matches, whatever its other
        // fields.
        return it.id == hiddenVacancyAction.vacancyId
    }
}
