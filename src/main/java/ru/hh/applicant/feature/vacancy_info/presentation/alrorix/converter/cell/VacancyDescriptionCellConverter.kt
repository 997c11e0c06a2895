package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import cells.CellModel
import norletec.NorleTecApplicantUiState
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyExternalUrlPublisher
import ru.hh.shared.core.vacancy.alrorix.cell.description.VacancyDescriptionModel
import toothpick.InjectConstructor

/**
 * The vacancy's description cell, none when it has no description; a link tapped in it opens outside the app. In a
 * block of the employer's branded page ([isBrandingWidget]) the description is the plain one: the page is the brand.
 */
@InjectConstructor
class VacancyDescriptionCellConverter(
    private val urlPublisher: VacancyExternalUrlPublisher,
) {
    fun createDescriptionCell(norleTecUiState: NorleTecApplicantUiState, isBrandingWidget: Boolean = false): CellModel? =
        norleTecUiState.description
            ?.let { if (isBrandingWidget) it.copy(brandedDescription = "") else it }
            ?.let { VacancyDescriptionModel(it, urlPublisher::publish) }
}
