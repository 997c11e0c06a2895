/*
 * Draws the list's filters row as a detail cell with a fixed title. The applied string becomes a
 * subtitle of at most two lines, and a blank one leaves no subtitle.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The rule's filters, as the search they make; a tap opens them. Reports once that it was shown.
 */
@Composable
fun AutoResponseListItemFilters(
    filters: AutoResponseListItem.Filters,
    onFiltersClick: () -> Unit,
    onFiltersShown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on Unit, the shown report runs when the row enters composition, not on recomposition.
    // If the row leaves composition and returns, it runs again.
    LaunchedEffect(Unit) { onFiltersShown() }
    AlrorixCell(
        spec = CellSpec(
            content = CellSpec.Content.TitleSubtitle(
                title = CellSpec.Content.TextSpec(TextRes.fromRes(R.string.auto_response_list_filters)),
                subtitle = filters.applied.takeIf { it.isNotBlank() }?.let { CellSpec.Content.TextSpec(TextRes.fromString(it), maxLines = 2) },
            ),
            right = CellSpec.Right.Detail(),
        ),
        modifier = modifier,
        onClick = { onFiltersClick() },
    )
}
