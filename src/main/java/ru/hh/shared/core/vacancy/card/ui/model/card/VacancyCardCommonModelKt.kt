/*
 * Shortcut to the click data nested inside the card's UI model.
 */
package ru.hh.shared.core.vacancy.card.ui.model.card

val VacancyCardCommonModel.vacancyCardClickData: VacancyCardClickData
    get() = vacancyCardUiModel.vacancyCardClickModel.vacancyCardClickData
