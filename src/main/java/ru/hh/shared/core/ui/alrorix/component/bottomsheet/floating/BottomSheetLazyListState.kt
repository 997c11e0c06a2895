/*
 * Bundles a LazyListState with the settings the sheet's lazy list is drawn with. The factory,
 * called from composition, takes the list state from rememberLazyListState, so the scroll position
 * survives recomposition and configuration changes. Every other field is taken fresh on each call.
 */
package ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * The lazy list of a sheet with a floating container, with the list's settings.
 */
@Stable
class BottomSheetLazyListState(
    val lazyListState: LazyListState,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val verticalArrangement: Arrangement.Vertical,
    val horizontalAlignment: Alignment.Horizontal,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
)

object BottomSheetLazyListStateFactory {

    /**
     * verticalArrangement's default follows reverseLayout, so a reversed list packs its items at
     * the bottom unless the caller says otherwise. flingBehavior is always the platform's default
     * for scrollables, because no parameter overrides it.
     */
    @Composable
    fun create(
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        userScrollEnabled: Boolean = true,
    ): BottomSheetLazyListState = BottomSheetLazyListState(
        lazyListState = rememberLazyListState(),
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled = userScrollEnabled,
    )
}
