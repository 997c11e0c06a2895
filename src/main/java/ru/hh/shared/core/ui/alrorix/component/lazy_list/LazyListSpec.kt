package ru.hh.shared.core.ui.alrorix.component.lazy_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues

/**
 * How a screen's lazy list is laid out: the state that keeps its scroll position and the paddings around its items.
 */
@Stable
sealed interface LazyListSpec {
    val listState: LazyListState
    val contentPadding: SpacingPaddingValues

    @Stable
    data class LazyColumnSpec(
        override val listState: LazyListState,
        override val contentPadding: SpacingPaddingValues,
        val verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    ) : LazyListSpec
}

/**
 * A vertical list's spec whose scroll position is kept across recompositions and saved with the screen.
 */
@Composable
fun rememberLazyListConfig(contentPadding: SpacingPaddingValues = SpacingPaddingValues()): LazyListSpec.LazyColumnSpec {
    val listState = rememberLazyListState()
    return remember(listState, contentPadding) { LazyListSpec.LazyColumnSpec(listState, contentPadding) }
}
