/*
 * Bundles a scroll state with the arrangement and alignment of the sheet's scrolling column. The
 * factory has to be called from composition. It takes the scroll position from
 * rememberScrollState, which keeps it across recompositions and configuration changes, while the
 * other two settings come fresh from each call.
 */
package ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Alignment

/**
 * The scrolling column of a sheet with a floating container.
 */
@Stable
class BottomSheetFloatingContainerState(
    val scrollState: ScrollState,
    val verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    val horizontalAlignment: Alignment.Horizontal = Alignment.Start,
)

/**
 * Each call site of create keeps its own remembered scroll state.
 */
object BottomSheetFloatingContainerStateFactory {

    @Composable
    fun create(
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    ): BottomSheetFloatingContainerState = BottomSheetFloatingContainerState(
        scrollState = rememberScrollState(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    )
}
