/*
 * Wraps a VacancyCardCommonModel as a list entry implementing VacancySearchMarker;
 * VacancySearchVacancyCard reads its card and brand cover models from it.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonModel
import vacancy.search.list.VacancySearchMarker

@Immutable
data class VacancySearchVacancyItem(
    val vacancyCardCommonModel: VacancyCardCommonModel,
) : VacancySearchMarker
