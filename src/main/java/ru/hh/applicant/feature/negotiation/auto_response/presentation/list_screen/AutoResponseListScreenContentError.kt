/*
 * Shows the default network-error placeholder, whose button invokes the given callback, which the
 * list screen passes as its reload action.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState

@Composable
fun AutoResponseListScreenContentError(onButtonClick: () -> Unit) {
    NetworkErrorPlaceholder(PlaceholderState.Default, onButtonClick)
}
