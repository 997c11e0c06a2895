/*
 * Draws the industries block: a scrollable chip row from state.industries, then a 24 dp gap, then
 * a single cell from state.cell whose tap goes to viewModel.onCellClick.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import searchfilters.SearchFiltersUiState
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSection
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSectionSpec
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell

internal class IndustriesSectionItem(
    private val state: SearchFiltersUiState.Filters,
    private val viewModel: AlrorixSearchFiltersViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Chip taps go straight to viewModel.chipActions.onIndustryClick. No horizontal padding
        // modifier is passed here, unlike the cell below.
        ScrollableChipsSection(
            spec = ScrollableChipsSectionSpec(
                title = state.industries.title,
                chipSpecs = state.industries.chipSpecs
            ),
            onClick = viewModel.chipActions.onIndustryClick
        )
        AlrorixSpacer(size = 24.dp)
        // The click lambda is wrapped in remember, so the same instance is passed on every
        // recomposition. It ignores the CellSpec it receives and calls onCellClick with no
        // arguments.
        AlrorixCell(
            spec = state.cell,
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = remember { { _: CellSpec -> viewModel.onCellClick() } }
        )
    }
}
