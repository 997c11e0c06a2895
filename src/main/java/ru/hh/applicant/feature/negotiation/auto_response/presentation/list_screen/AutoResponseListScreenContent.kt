/*
 * Renders the auto-response list screen inside a snackbar host by choosing a layout from the view
 * state. Data states get the full content with every user callback, and error states get a retry
 * placeholder wired to the reload callback. A blocking progress dialog is laid over either one.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHost
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix_integration.loader.showAlrorixProgressDialog

@Composable
fun AutoResponseListScreenContent(
    state: ViewState,
    snackbarHostState: SnackbarHostState,
    onButtonClick: () -> Unit,
    onResumeCheckedChange: (String, Boolean) -> Unit,
    onNegotiationsClick: (Boolean) -> Unit,
    onFiltersClick: () -> Unit,
    onFiltersShown: () -> Unit,
    onReloadButtonClick: () -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    SnackbarHost(snackbarHostState, modifier) {
        // Any state other than Data or Error draws no content here, leaving only the snackbar
        // host.
        when (state) {
            is ViewState.Data -> AutoResponseListScreenContentData(
                state,
                onButtonClick,
                onResumeCheckedChange,
                onNegotiationsClick,
                onFiltersClick,
                onFiltersShown,
                onInfoClick
            )

            is ViewState.Error -> AutoResponseListScreenContentError(onReloadButtonClick)

            else -> Unit
        }

        // Evaluated on every recomposition, so the dialog shows only for Data with
        // showBlockingLoad set and hides for all other states.
        showAlrorixProgressDialog(show = state is ViewState.Data && state.showBlockingLoad)
    }
}
