package ru.hh.applicant.feature.jaltavio.domain.mvi.vacancy

import vacancy.events.HiddenVacancyEvent
import ru.hh.applicant.core.model.vacancy.SmallVacancy

// Matches the vacancy that the hide action refers to
internal class HiddenVacancyActionFilter(
    private val hiddenVacancyAction: HiddenVacancyEvent,
) : (SmallVacancy) -> Boolean {
    override fun invoke(it: SmallVacancy): Boolean {
        // Compares ids only, so any entry with the action's vacancy id matches, whatever its other
        // fields.
        return it.id == hiddenVacancyAction.vacancyId
    }
}
