package ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose

import androidx.compose.foundation.clickable
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.applicant.core.ui.employers_card.EmployerCardRow

/**
 * An employer card of the list where several employers may be picked: a check box shows whether
 * it is picked, and a tap reports the item and its position.
 */
@Composable
fun MultichooseEmployersSERP(
    item: EmployerListItem,
    position: Int,
    onSelect: (EmployerListItem, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    EmployerCardRow(item.card, position, modifier.clickable { onSelect(item, position) }) {
        Checkbox(checked = item.selected, onCheckedChange = { onSelect(item, position) })
    }
}
