/*
 * Draws a plain full-width placeholder box, 64 dp high, filled with the theme's secondary
 * background color in a rounded shape built from the same default corner size as the other
 * activity cards.
 */
package ru.hh.applicant.feature.user_activity.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ui.shape2.toRoundedCornerShape

@Composable
fun UserActivityComposeShimmerCard(
    modifier: Modifier = Modifier,
    borderRadius: AlrorixBorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400),
) {
    // The caller's modifier comes first in the chain, so a height it already sets takes precedence
    // over 64 dp.
    Box(
        modifier = modifier
            .height(64.dp)
            .fillMaxWidth()
            .background(
                color = AlrorixTheme.colors.background.secondary,
                shape = borderRadius.toRoundedCornerShape()
            )
    )
}
