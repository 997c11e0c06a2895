/*
 * Builds the vacancy card header. It hands view-count text to VacancyViewCountConverter and salary
 * text to VacancyCardMainContentConverter, and copies the title, favorite and ad flags directly
 * from the SmallVacancy.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import app.vacancy.VacancyCardHeaderUiModel
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import toothpick.InjectConstructor

@InjectConstructor
class VacancyCardHeaderUiConverter(
    private val mainContentConverter: VacancyCardMainContentConverter,
    private val viewCountConverter: VacancyViewCountConverter
) {
    fun convert(item: SmallVacancy): VacancyCardHeaderUiModel = VacancyCardHeaderUiModel(
        viewingCountText = viewCountConverter.getViewCountText(item.viewingCount),
        title = item.name,
        salary = mainContentConverter.formatSalary(item.salary),
        isFavorite = item.isFavorite,
        isClickMeAdVacancy = item.isAdv
    )
}
