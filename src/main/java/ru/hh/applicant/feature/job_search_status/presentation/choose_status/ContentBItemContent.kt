/*
 * Draws the ChooseItem at an index, selected when its id matches the params' selected id; unlike
 * ContentAItemContent, it passes the selection callback straight through without remember.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ChooseItem

internal class ContentBItemContent(
    private val items: List<Any>,
    private val params: ChooseGartaTraParams,
    private val onGartaTraSelected: (ChooseItem) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as ChooseItem
        val isSelected: Boolean = item.id == params.selectedGartaTraId
        item.chooseGartaTraItem(
            isSelected,
            onGartaTraSelected,
            item == params.jobSearchStatuses.last()
        )
    }
}
