/*
 * Renders one vacancy entry of the search list inside a swipe container, drawing a branded card
 * when the item has a brand cover model and the plain card otherwise. Both branches draw the same
 * VacancyCardUiModel taken from the item's common model. Only a Delete swipe is passed on, handing
 * that UI model to onHideVacancySwiped so the caller decides how to hide the vacancy. The padding
 * comes from the list's dimension constants.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.VacancySearchListDimens
import ru.hh.shared.core.vacancy.card.brand_cover.components.BrandVacancyCard
import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandVacancyCoverUiModel
import ru.hh.shared.core.vacancy.card.ui.components.VacancyCard
import ru.hh.shared.core.vacancy.card.ui.components.swipe.VacancyCardSwipe
import ru.hh.shared.core.vacancy.card.ui.components.swipe.VacancyItemSwipeActionType
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel

@Composable
fun VacancySearchVacancyCard(
    vacancyResultVacancyModel: VacancySearchVacancyItem,
    onHideVacancySwiped: (VacancyCardUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    val vacancyCardCommonModel: VacancyCardCommonModel = vacancyResultVacancyModel.vacancyCardCommonModel
    val brandCoverUiModel: BrandVacancyCoverUiModel? = vacancyCardCommonModel.brandCoverUiModel
    VacancyCardSwipe(
        content = {
            if (brandCoverUiModel != null) {
                // rememberSaveable keeps this flag through recomposition and state restoration,
                // starting at true. BrandVacancyCard gets the mutable state object rather than a
                // plain Boolean.
                val brandCoverShowState = rememberSaveable { mutableStateOf(true) }
                BrandVacancyCard(
                    brandCoverShowState,
                    brandCoverUiModel,
                    vacancyResultVacancyModel.vacancyCardCommonModel.vacancyCardUiModel,
                )
            }
            else {
                VacancyCard(
                    vacancyResultVacancyModel.vacancyCardCommonModel.vacancyCardUiModel
                )
            }
        },
        onSwipe = { type: VacancyItemSwipeActionType ->
            when (type) {
                // Any other swipe type goes to the else branch and has no effect.
                VacancyItemSwipeActionType.Delete -> {
                    onHideVacancySwiped(vacancyResultVacancyModel.vacancyCardCommonModel.vacancyCardUiModel)
                }
                else -> Unit
            }
        },
        modifier = modifier.padding(horizontal = VacancySearchListDimens.VacancyCardEndMargin)
    )
}
