package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import ru.hh.applicant.core.model.vacancy.FullVacancy
import toothpick.InjectConstructor
import norletec.VacancyComplaintUiState

@InjectConstructor
class VacancyComplaintUiStateConverter {
    /**
     * The caller decides isComplaintAvailable, while existsComplaint mirrors the vacancy's own
     * flag, so both can be true together.
     */
    fun convert(vacancy: FullVacancy, isComplaintAvailable: Boolean): VacancyComplaintUiState =
        VacancyComplaintUiState(
            employerId = vacancy.employer.id.orEmpty(),
            vacancyId = vacancy.summary,
            existsComplaint = vacancy.existsComplaintAboutVacancy,
            isComplaintAvailable = isComplaintAvailable
        )
}
