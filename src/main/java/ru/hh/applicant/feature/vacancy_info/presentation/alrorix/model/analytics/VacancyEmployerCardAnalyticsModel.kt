package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.analytics

import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType

/** What the vacancy's employer card showed, reported once it is shown: its badge cards, and whether the employer is trusted. */
data class VacancyEmployerCardAnalyticsModel(
    val cardTypes: List<EmployerBadgeCardType>,
    val isEmployerTrusted: Boolean,
)
