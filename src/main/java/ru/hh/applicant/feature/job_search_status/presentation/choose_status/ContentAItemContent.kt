/*
 * Draws the ChooseItem at an index, marking it selected when its id matches the selected id in the
 * params, and flagging it as last when it equals the final job search status.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ChooseItem

internal class ContentAItemContent(
    private val items: List<Any>,
    private val params: ChooseGartaTraParams,
    private val onGartaTraSelected: (ChooseItem) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any entry that is not a ChooseItem throws ClassCastException here.
        val item = items[index] as ChooseItem
        val isSelected: Boolean = item.id == params.selectedGartaTraId
        // Click handler kept across recompositions of this item
        val onItemClick: (ChooseItem) -> Unit = remember { { _: ChooseItem -> onGartaTraSelected(item) } }
        item.chooseGartaTraItem(
            isSelected = isSelected,
            onItemClick = onItemClick,
            isLastItem = item == params.jobSearchStatuses.last()
        )
    }
}
