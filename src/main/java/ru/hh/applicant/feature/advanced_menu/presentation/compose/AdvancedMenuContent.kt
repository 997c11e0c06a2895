/*
 * Renders the advanced menu screen: a static navigation bar titled from text resources above a
 * lazy list. The list shows the state's plain menu cells first, then a 40dp gap, then each app
 * entry in its own card built from the shared card spec, with 8dp between cards and 24dp at the
 * end. Every cell click passes that item's type to the caller's callback, and the composable keeps
 * no state of its own.
 */
package ru.hh.applicant.feature.advanced_menu.presentation.compose

import menuresources.TextResources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiItemType
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiStateAlrorix
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberStaticNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * Reads only the given state and reports clicks through onAdvancedMenuItemClick; the modifier
 * applies to the outer column only.
 */
@Composable
fun AdvancedMenuContent(
    state: AdvancedMenuUiStateAlrorix,
    onAdvancedMenuItemClick: (AdvancedMenuUiItemType) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AlrorixNavigationBar(
            spec = rememberStaticNavigationBarSpec(
                title = TextRes(TextResources.advancedMenuTitle),
                size = NavigationBarTitleSize.Standard,
                leftSpec = null,
            ),
        )
        LazyColumn() {
            // Keys must be unique across the whole LazyColumn, so a type id must not appear in
            // both items and apps. Compose rejects duplicate keys at runtime.
            items(items = state.items, key = { item -> item.type.id }) { item ->
                AlrorixCell(
                    spec = item.cellSpec,
                    onClick = {
                        onAdvancedMenuItemClick(item.type)
                    }
                )
            }
            // Fixed 40dp gap between the menu cells and the app cards, emitted even when either
            // list is empty.
            item { AlrorixSpacer(size = 40.dp) }
            // The index is used only to find the last card: with three apps lastIndex is 2, so
            // spacers follow cards 0 and 1 only.
            itemsIndexed(items = state.apps, key = { _, item -> item.type.id }) { index, item ->
                @Suppress("DEPRECATION")
                AlrorixCardBySpecV1(spec = state.cardSpec, modifier = Modifier.padding(horizontal = 16.dp)) {
                    // Every app card reuses the same cardSpec; the 16dp horizontal padding insets
                    // the cards but not the plain cells above them.
                    AlrorixCell(
                        spec = item.cellSpec,
                        onClick = { onAdvancedMenuItemClick(item.type) }
                    )
                }
                // Spacing between cards, none after the last one
                if (index != state.apps.lastIndex) {
                    AlrorixSpacer(size = 8.dp)
                }
            }
            // Trailing 24dp at the list's end, present even when apps is empty.
            item { AlrorixSpacer(size = 24.dp) }
        }
    }
}
