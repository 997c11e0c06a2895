package ru.hh.shared.core.ui.alrorix.component.lazy_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues

/**
 * A vertical list's spec with the scroll [state], the paddings around its items and how they are
 * spaced.
 */
@Composable
fun rememberAlrorixLazyListSpec(
    state: LazyListState,
    contentPadding: SpacingPaddingValues = SpacingPaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
): LazyListSpec.LazyColumnSpec = remember(state, contentPadding, verticalArrangement) {
    lazyListSpec(state, contentPadding, verticalArrangement)
}

/**
 * A vertical list's spec with the scroll [listState], the paddings around its items and how they
 * are spaced.
 */
fun lazyListSpec(
    listState: LazyListState,
    contentPadding: SpacingPaddingValues = SpacingPaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
): LazyListSpec.LazyColumnSpec = LazyListSpec.LazyColumnSpec(listState, contentPadding, verticalArrangement)
