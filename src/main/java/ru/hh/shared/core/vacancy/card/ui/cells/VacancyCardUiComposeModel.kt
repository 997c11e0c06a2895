package ru.hh.shared.core.vacancy.card.ui.cells

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.shared.core.vacancy.card.brand_cover.components.BrandVacancyCard
import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandVacancyCoverUiModel
import ru.hh.shared.core.vacancy.card.ui.components.VacancyCard
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel

/**
 * A vacancy card as an item of a Compose list: under its brand cover when it has one, with the
 * list's margins unless the model asks for none.
 */
data class VacancyCardUiComposeModel(
    val vacancyCardUiModel: VacancyCardUiModel,
    val brandCoverUiModel: BrandVacancyCoverUiModel?,
) : CellModel {

    override val key: String get() = vacancyCardUiModel.vacancyId

    @Composable
    override fun Content(modifier: Modifier) {
        val padded = if (vacancyCardUiModel.withoutMargin) modifier else modifier.padding(horizontal = 16.dp, vertical = 6.dp)
        if (brandCoverUiModel != null) {
            // Saveable, so a hidden cover stays hidden when the list scrolls it back in.
            val brandCoverShowState = rememberSaveable(key) { mutableStateOf(true) }
            BrandVacancyCard(brandCoverShowState, brandCoverUiModel, vacancyCardUiModel, padded)
        } else {
            VacancyCard(vacancyCardUiModel, padded)
        }
    }
}
