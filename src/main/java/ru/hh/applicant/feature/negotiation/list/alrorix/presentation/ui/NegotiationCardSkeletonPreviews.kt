/*
 * Skeleton placeholder laid out like a negotiation card. The header row holds a 130×28 title block
 * with the card icon pushed to the right edge. The body row holds two full-width 44dp lines and a
 * shorter 189dp line beside a round 40dp logo block. A full-width 40dp bar closes the card.
 * cardSkeleton is that raw layout. The preview instead renders NegotiationCardSkeleton with
 * Space4X padding inside HHPreviewTheme, so theme values resolve.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.hh.shared.core.ui.design_system.components.skeleton.Skeleton
import ru.hh.shared.core.ui.design_system.components.skeleton.SizedSkeleton
import ru.hh.shared.core.ui.design_system.models.CornersStyle
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.padding
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.alrorixPadding
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.design_system_theme.compose.HHPreviewTheme
import app.res.ResourceIds

internal val cardSkeleton: @Composable
() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header row, padded by Space3X on every side like the body row below it.
        Row(
            modifier = Modifier.padding(AlrorixBaseSpacings.Space3X),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SizedSkeleton(width = 130.dp, height = 28.dp)
            // The weighted Spacer takes all width the title block and icon leave over, so the icon
            // always sits at the row's end whatever the screen width.
            Spacer(modifier = Modifier.weight(1f))
            AlrorixIcon(IconSpec(IconRes(ResourceIds.cardHeaderIcon), ComponentIconStyle.Secondary))
        }
        // Inside the body row, the text column's weight of 1f gives it all width except the 40dp
        // logo block and that block's Space3X start padding.
        Row(
            modifier = Modifier.padding(AlrorixBaseSpacings.Space3X),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Two full-width 44dp lines. The first has a Space1X gap below it, and the second
                // a larger Space5X gap before the shorter line.
                Skeleton(
                    modifier = Modifier
                        .alrorixPadding(bottom = AlrorixBaseSpacings.Space1X)
                        .fillMaxWidth()
                        .height(44.dp)
                )
                Skeleton(
                    modifier = Modifier
                        .alrorixPadding(bottom = AlrorixBaseSpacings.Space5X)
                        .fillMaxWidth()
                        .height(44.dp)
                )
                SizedSkeleton(width = 189.dp, height = 28.dp)
            }
            // A round 40×40 block, the same size as the iconLogo placeholder, held apart from the
            // text lines by Space3X start padding.
            SizedSkeleton(
                width = 40.dp,
                height = 40.dp,
                modifier = Modifier.alrorixPadding(start = AlrorixBaseSpacings.Space3X),
                cornersStyle = CornersStyle.Round
            )
        }
        // Footer bar spanning the outer column's full width, 40dp tall, with Space2X above it.
        Skeleton(
            modifier = Modifier
                .alrorixPadding(top = AlrorixBaseSpacings.Space2X)
                .fillMaxWidth()
                .height(40.dp)
        )
    }
}

/**
 * Wraps the shared NegotiationCardSkeleton in Space4X padding, so the preview shows it with
 * margins.
 */
private val paddedCardSkeleton: @Composable () -> Unit = {
    NegotiationCardSkeleton(modifier = Modifier.padding(AlrorixBaseSpacings.Space4X))
}

/**
 * Renders inside HHPreviewTheme so the skeleton's theme lookups have a theme to read.
 */
@Composable
fun CardSkeletonPreview() {
    HHPreviewTheme {
        paddedCardSkeleton()
    }
}
