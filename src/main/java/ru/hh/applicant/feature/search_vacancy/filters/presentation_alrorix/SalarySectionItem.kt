package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.applicant.core.ui.search_filters.SalarySection
import searchfilters.SearchFiltersUiState.Filters

/**
 * Only the spec comes from filters.salary. The currency state, the currency list
 * and both callbacks come from viewModel.salaryCallbacks, so currency selection is driven by the
 * view model, not by Filters.
 */
@Composable
internal fun LazyItemScope.SalarySectionItem(
    filters: Filters,
    viewModel: AlrorixSearchFiltersViewModel
) = SalarySection(
    spec = filters.salary,
    callback = viewModel.salaryCallbacks.salaryCallback,
    changeCurrencyState = viewModel.salaryCallbacks.changeCurrencyState,
    changeCurrencyCallback = viewModel.salaryCallbacks.changeCurrencyCallback,
    currencyList = viewModel.salaryCallbacks.currencyList,
    modifier = Modifier.padding(horizontal = 16.dp)
)
