/*
 * Creates a BottomSheetState that starts hidden, shows an overlay and keeps its hidden position.
 * rememberSaveable restores it through BottomSheetState.saver after configuration changes. The
 * caller later opens it with show().
 */
package ru.hh.shared.core.ui.alrorix.component.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity

/**
 * A hidden sheet's state, kept across configuration changes; show() opens the sheet. onDismissed
 * hears every close, with its reason.
 */
@Composable
fun rememberBottomSheetState(
    spec: BottomSheetSpec = BottomSheetSpec(),
    skipHalfExpanded: Boolean = true,
    onDismissed: (BottomSheetEvent) -> Unit = {},
): BottomSheetState {
    // Density is read from the composition and passed to both the saver and the constructor.
    val density = LocalDensity.current
    // Accepts every position change, so neither drag nor animation can be vetoed.
    val confirmValueChange: (BottomSheetValue) -> Boolean = { true }
    // The saver gets the same flags and callback as the fresh state, so a restored state behaves
    // like a new one. spec is not passed to the saver; it is set only on the freshly created
    // state.
    return rememberSaveable(
        saver = BottomSheetState.saver(
            density = density,
            skipHalfExpanded = skipHalfExpanded,
            skipHiddenState = false,
            showOverlay = true,
            confirmValueChange = confirmValueChange,
            onDismissRequest = onDismissed,
        )
    ) {
        BottomSheetState(
            onDismissRequest = onDismissed,
            showOverlay = true,
            initialIsSkipHalfExpanded = skipHalfExpanded,
            skipHiddenState = false,
            density = density,
            initialValue = BottomSheetValue.Hidden,
            confirmValueChange = confirmValueChange,
        ).apply { this.spec = spec }
    }
}
