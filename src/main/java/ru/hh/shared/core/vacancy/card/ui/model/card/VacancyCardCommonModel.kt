/*
 * Groups a vacancy card's UI model with an optional brand cover model and an optional request id.
 */
package ru.hh.shared.core.vacancy.card.ui.model.card

import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandVacancyCoverUiModel

data class VacancyCardCommonModel(
    val vacancyCardUiModel: VacancyCardUiModel,
    val brandCoverUiModel: BrandVacancyCoverUiModel?,
    val requestId: String?
)
