package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.shared.core.ui.framework.navigation.CancelScreen

/**
 * A screen opened from the vacancy (the sign-in) was cancelled: what was kept for after it is dropped.
 */
data class ScreenCancelledWish(val result: CancelScreen) : VacancyBarAction()
