package ru.hh.applicant.feature.vacancy_info.presentation.info.model

/**
 * The vacancy screen's statistics panels: how many are viewing the vacancy now and how many responded to it.
 */
enum class VacancyPanelType {
    VIEWS,
    RESPONSES,
}
