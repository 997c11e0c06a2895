package ru.hh.shared.core.ui.alrorix.component.lazy_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The design system's lazy list: a vertical list laid out as [spec] says (its scroll state, the
 * paddings around its items and, for a column, how they are spaced).
 */
@Composable
fun LazyList(
    spec: LazyListSpec,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = spec.listState,
        contentPadding = spec.contentPadding,
        verticalArrangement = (spec as? LazyListSpec.LazyColumnSpec)?.verticalArrangement ?: Arrangement.Top,
        content = content,
    )
}
