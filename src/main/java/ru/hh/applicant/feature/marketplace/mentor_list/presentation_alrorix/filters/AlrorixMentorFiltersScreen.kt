/*
 * Draws the filters screen from the view model's state: a loader until the filters' data is there,
 * the network error with a retry, or the filters themselves. Every tap goes to the view model,
 * which changes the state this screen collects; the screen keeps no state of its own. The view
 * model's CLOSE event is played as a back press on the activity's dispatcher, so closing goes
 * through whatever handles back there.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.filters

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import res.StringIds
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.MentorFiltersViewModel
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.model.MentorFiltersState
import ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.filters.ui.FilterItem
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder

/**
 * The mentor list's filters: the purpose and the professional categories chosen, the reset while
 * any is set, and the button that shows the mentors they find; it closes once they are applied.
 */
@Composable
internal fun AlrorixMentorFiltersScreen(viewModel: MentorFiltersViewModel) {
    // Loading is what is drawn until the view model's first state arrives.
    val state by collectViewState(viewModel, MentorFiltersState.Loading)
    // Null when there is no dispatcher owner; CLOSE then does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    ObserveEvents(viewModel) { event ->
        when (event) {
            MentorFiltersViewModel.Event.CLOSE -> backDispatcher?.onBackPressed()
        }
    }
    Box(Modifier.fillMaxSize().background(AlrorixTheme.colors.background.token0)) {
        when (val current = state) {
            MentorFiltersState.Loading -> AlrorixLoader(LoaderSpec.Size48, Modifier.align(Alignment.Center))
            is MentorFiltersState.Error -> NetworkErrorPlaceholder(current.alrorixError, viewModel::onRetryClick)
            is MentorFiltersState.Data -> FiltersContent(current, viewModel)
        }
    }
}

@Composable
private fun FiltersContent(state: MentorFiltersState.Data, viewModel: MentorFiltersViewModel) {
    // There are 16 dp around the screen's edges and 12 dp between its rows.
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AlrorixText(stringResource(StringIds.filtersTitle), AlrorixTheme.typography.subtitle.medium, Modifier.weight(1f))
            // The reset is drawn only while the state enables it; when hidden, there is nothing to
            // tap.
            if (state.resetIsEnabled) {
                AlrorixText(
                    stringResource(StringIds.buttonTextReset),
                    AlrorixTheme.typography.label.regular,
                    Modifier.clickable(onClick = viewModel::onResetClick).testTag("mentor_filters__reset"),
                )
            }
        }
        // The purpose holds one value, so no count is passed.
        FilterItem(stringResource(StringIds.purposeFilterName), state.selectedPurpose, null, viewModel::onPurposeClick)
        // The categories row also gets the count of chosen categories to show beside their names.
        FilterItem(
            stringResource(StringIds.profCategoriesFilterName),
            state.selectedProfCategories,
            state.selectedProfCategoriesCount,
            viewModel::onProfCategoriesClick,
        )
        // The spacer takes the free height, which pushes the apply button to the bottom.
        Spacer(Modifier.weight(1f))
        val button = state.buttonState
        // The clip comes before the background, so the background gets the 12 dp round corners.
        // The padding comes after clickable, so the whole box, padding included, takes the tap.
        // While the count is loading, the box cannot be tapped.
        Box(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AlrorixTheme.colors.background.token1)
                .clickable(enabled = !button.loadingState, onClick = viewModel::onApplyClick)
                .padding(16.dp)
                .testTag("mentor_filters__apply"),
            contentAlignment = Alignment.Center,
        ) {
            // A 24 dp loader replaces the text while the count loads; the text carries the count
            // once it is known.
            if (button.loadingState) {
                AlrorixLoader(LoaderSpec.Size24)
            } else {
                AlrorixText(button.buttonText, AlrorixTheme.typography.button.regular)
            }
        }
    }
}
