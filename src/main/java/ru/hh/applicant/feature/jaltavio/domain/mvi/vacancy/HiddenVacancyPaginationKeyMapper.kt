package ru.hh.applicant.feature.jaltavio.domain.mvi.vacancy

import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.SmallVacancy

// Turns a hidden full vacancy into a pagination wish for its short form
internal object HiddenVacancyPaginationKeyMapper : (FullVacancy) -> PaginationWish<SmallVacancy, Int> {
    override fun invoke(it: FullVacancy): PaginationWish<SmallVacancy, Int> {
        // Always yields a Load wish carrying the small form, which is what the list holds.
        return PaginationWish.Load(it.smallVacancy)
    }
}
