/*
 * Draws the Alrorix list divider as a Box whose modifier chain gives both the spacing and the
 * line.
 */
package ru.hh.shared.core.ui.alrorix.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * A thin full-width line between the items of a list, [space] above and below it.
 */
@Composable
fun AlrorixDivider(modifier: Modifier = Modifier, space: AlrorixBaseSpacings = AlrorixBaseSpacings.Space0X) {
    // Padding comes first, so it lies outside the 1 dp height and the background: the gap stays
    // transparent and the painted line stays 1 dp thick.
    Box(
        modifier = modifier
            .padding(vertical = space.value)
            .fillMaxWidth()
            .height(1.dp)
            .background(AlrorixTheme.colors.border.token0)
    )
}
