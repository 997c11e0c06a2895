/*
 * Passes the caller's placeholder state and its reload and support callbacks straight to
 * NetworkErrorPlaceholder.
 */
package ru.hh.applicant.feature.employers_list.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState

@Composable
internal fun EmployersListErrorStateScreen(
    onReloadClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    placeholderNetworkError: PlaceholderState,
    modifier: Modifier = Modifier
) {
    // The arguments are positional, and modifier sits before onSupportClicked here, following
    // NetworkErrorPlaceholder's parameter order rather than this function's.
    NetworkErrorPlaceholder(
        placeholderNetworkError,
        onReloadClicked,
        modifier,
        onSupportClicked
    )
}
