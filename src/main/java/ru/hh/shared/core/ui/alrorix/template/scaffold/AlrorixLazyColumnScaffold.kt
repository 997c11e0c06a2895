/*
 * Stacks a navigation bar above a LazyColumn inside a Column painted with the theme's token0
 * background. The list's state, content padding and item spacing come from lazyListSpec, and its
 * items come from content.
 */
package ru.hh.shared.core.ui.alrorix.template.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.lazy_list.LazyListSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarSpec
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * A screen of a navigation bar (laid out with [topBarContentModifier]) over a vertical list that fills the rest of it.
 */
@Composable
fun AlrorixLazyColumnScaffold(
    navigationBarSpec: NavigationBarSpec,
    lazyListSpec: LazyListSpec.LazyColumnSpec,
    modifier: Modifier = Modifier,
    lazyListModifier: Modifier = Modifier,
    topBarContentModifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
) {
    // The background is added after the caller's modifier, so it paints inside any padding that
    // modifier adds, not under it.
    Column(modifier = modifier.background(AlrorixTheme.colors.background.token0)) {
        AlrorixNavigationBar(spec = navigationBarSpec, modifier = topBarContentModifier)
        // weight(1f) is applied after lazyListModifier, so the bar keeps its own height and the
        // list takes all the height left under it. A caller's height on lazyListModifier is then
        // overridden by the weight.
        LazyColumn(
            modifier = lazyListModifier.weight(1f),
            state = lazyListSpec.listState,
            contentPadding = lazyListSpec.contentPadding,
            verticalArrangement = lazyListSpec.verticalArrangement,
            content = content,
        )
    }
}
