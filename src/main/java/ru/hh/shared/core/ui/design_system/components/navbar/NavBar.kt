/*
 * Stacks a top row and then the bottom section in a full-width column on the Material surface
 * colour. The row is at least 56 dp tall and centres its sections vertically. A section that is
 * not given draws nothing.
 */
package ru.hh.shared.core.ui.design_system.components.navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A screen's top bar: its left section (the back icon), its right section (actions) and, under
 * them, its bottom section.
 */
@Composable
fun NavBar(
    modifier: Modifier = Modifier,
    leftSection: @Composable () -> Unit = {},
    rightSection: @Composable () -> Unit = {},
    bottomSection: @Composable () -> Unit = {},
) {
    Column(modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
        Row(Modifier.fillMaxWidth().heightIn(min = 56.dp), verticalAlignment = Alignment.CenterVertically) {
            leftSection()
            // This empty weighted Box takes all the free width, keeping leftSection at the start
            // and pushing rightSection to the end.
            Box(Modifier.weight(1f))
            rightSection()
        }
        // Placed below the row, so it is not bound by the row's minimum height.
        bottomSection()
    }
}
