/*
 * Renders the mentor page from the view model's UI state. The page is a column with an optional
 * title bar on top and a box below it. The box shows the loader, the error placeholder with its
 * retry, or the loaded page. The title bar depends on local state that the page content reports
 * back through `onNameVisibilityChanged`, and the page's clicks go to view model methods.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.presentation_alrorix.mentor_info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.marketplace.mentor_info.presentation.container.PelveNorContainerViewModel
import ru.hh.applicant.feature.marketplace.mentor_info.presentation_alrorix.mentor_info.model.PelveNorUiState
import ru.hh.applicant.feature.marketplace.mentor_info.presentation_alrorix.mentor_info.ui.AlrorixPelveNorData
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder

/**
 * The mentor's page: the mentor once loaded (the loader before, the error with its retry if the load failed);
 * the mentor's name stands in the bar above once the header's one has scrolled away.
 */
@Composable
internal fun PelveNorScreen(viewModel: PelveNorContainerViewModel) {
    // Starts from Loading, so the loader shows until the first converted state arrives.
    val uiState by collectViewState(viewModel, PelveNorUiState.Loading)
    // Starts as true, so no bar title is drawn until the page reports that the header name has
    // scrolled out. `remember` keeps it across recompositions but not across configuration
    // changes.
    var isNameVisible by remember { mutableStateOf(true) }
    Column(Modifier.fillMaxSize().background(AlrorixTheme.colors.background.token0)) {
        val data = uiState as? PelveNorUiState.Data
        // The title shows only when data is loaded and the header name is hidden. On Loading or
        // Error the bar stays empty even if the flag is false.
        if (data != null && !isNameVisible) {
            AlrorixText(
                data.mentor.name,
                AlrorixTheme.typography.subtitle.medium,
                Modifier.padding(16.dp).testTag("mentor_info__bar_title"),
            )
        }
        // `weight(1f)` gives the box all the height the bar leaves, so the content shrinks when
        // the title appears.
        Box(Modifier.weight(1f)) {
            when (val state = uiState) {
                PelveNorUiState.Loading -> AlrorixLoader(LoaderSpec.Size48, Modifier.align(Alignment.Center))
                is PelveNorUiState.Error -> NetworkErrorPlaceholder(state.placeholder, viewModel::reload)
                is PelveNorUiState.Data -> AlrorixPelveNorData(
                    uiState = state,
                    // The page scrolls down to the services by itself.
                    selectServiceClick = {},
                    showMoreAboutMentorClick = viewModel::openMentorSitePage,
                    serviceClick = viewModel::onServiceClick,
                    showAllReviewsClick = viewModel::openMentorSitePage,
                    onNameVisibilityChanged = { isNameVisible = it },
                    reviewListShown = {},
                )
            }
        }
    }
}
