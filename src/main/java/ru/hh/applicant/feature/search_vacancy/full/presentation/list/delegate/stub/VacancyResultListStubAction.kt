package ru.hh.applicant.feature.search_vacancy.full.presentation.list.delegate.stub

/**
 * What the results list's error stub does: run the search again, or show the hidden employer's vacancies.
 */
enum class VacancyResultListStubAction {
    RETRY,
    RESTORE,
}
