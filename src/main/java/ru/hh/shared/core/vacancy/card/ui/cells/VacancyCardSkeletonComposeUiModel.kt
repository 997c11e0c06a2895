package ru.hh.shared.core.vacancy.card.ui.cells

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.shared.core.vacancy.card.ui.components.skeleton.VacancyCardSkeletonContent

/**
 * A vacancy card's placeholder as an item of a Compose list, shown while the cards load.
 */
data class VacancyCardSkeletonComposeUiModel(
    val hasBottomMargin: Boolean,
) : CellModel {

    override val key: String get() = "VacancyCardSkeleton"

    @Composable
    override fun Content(modifier: Modifier) {
        Box(if (hasBottomMargin) modifier.padding(bottom = VacancyCardSkeletonCell.BOTTOM_MARGIN_DP.dp) else modifier) {
            VacancyCardSkeletonContent()
        }
    }
}
