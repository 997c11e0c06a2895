/*
 * Draws the filters screen from the view model's ui state: a title, a scrolling list of filter
 * sections, and an apply button pinned below the list. Each section gets the view model, or one
 * part of the state, and reports taps back to it. The list is rebuilt from the state's current
 * sections on every recomposition.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.hh.android.R
import ru.hh.shared.core.mvvm_compose.disposableValue
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import searchfilters.SearchFiltersUiState

/**
 * The search filters: the sections one under another, the district and metro ones while one
 * region is chosen, and the button with the vacancies they find, which runs the search.
 */
@Composable
internal fun AlrorixSearchFiltersScreen(viewModel: AlrorixSearchFiltersViewModel) {
    // The state is read through a delegate, so the screen recomposes when the view model's ui
    // state changes.
    val state by disposableValue(viewModel, viewModel.currentUiState)
    // Any state other than Filters draws nothing at all, not even the title or the button.
    val filters = state as? SearchFiltersUiState.Filters ?: return
    Column(Modifier.fillMaxSize().background(AlrorixTheme.colors.background.token0)) {
        AlrorixText(stringResource(R.string.filterable_search_filters), AlrorixTheme.typography.subtitle.medium, Modifier.padding(16.dp))
        // weight(1f) gives the list the height left over, keeping the apply button below it on
        // screen.
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(24.dp)) {
            item { SearchParamsSectionItem(filters, viewModel) }
            item { SalarySectionItem(filters, viewModel) }
            item { RegionChipsItem(filters.region, viewModel) }
            // The district and metro items are added only when the ui state carries them; a null
            // section adds no item at all.
            filters.district?.let { district -> item { DistrictChipsItem(district, viewModel) } }
            // MetroChipsItem, like the keyword, industry and employer items below, returns a
            // function that is called with the item's scope as this.
            filters.metro?.let { metro -> item { MetroChipsItem(metro, viewModel)(this) } }
            item { ChipsSectionItem(filters, viewModel) }
            item { PartTimeSectionItem(filters.partTime, viewModel) }
            item { ExtraChipsSectionItem(filters, viewModel) }
            item { CardsSectionItem(filters, viewModel) }
            item { ExtraCardsSectionItem(filters, viewModel) }
            item { KeywordsChipsItem(filters, viewModel)(this) }
            item { IndustriesSectionItem(filters, viewModel)(this) }
            item { EmployersSectionItem(filters, viewModel)(this) }
        }
        // Modifier order matters here. The outer padding sits outside the clip, so the margin is
        // not clickable. clickable comes after clip and background, so taps and their ripple are
        // limited to the rounded box. The inner padding spaces the label within it.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AlrorixTheme.colors.background.token1)
                .clickable(onClick = viewModel::onApplyClick)
                .padding(16.dp)
                .testTag("search_filters__apply"),
            contentAlignment = Alignment.Center,
        ) {
            AlrorixText(filters.applyButton, AlrorixTheme.typography.button.regular)
        }
    }
}
