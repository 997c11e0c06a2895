package ru.hh.applicant.feature.main_screen.domain

import cells.CellModel

/**
 * What the main screen's parts hold at one moment: the search cell, the action cards, the
 * vacancies and the optional widgets.
 */
data class MainScreenState(
    val mainSearchUiState: CellModel,
    val actionCardUiState: List<CellModel>,
    val vacancyListUiState: List<CellModel>,
    val isVacancyLoading: Boolean,
    val userActivityCell: CellModel?,
    val autoResponseWidgetCell: CellModel?,
    val isContentLoaded: Boolean,
    val isSetkaPromoVisible: Boolean,
)
