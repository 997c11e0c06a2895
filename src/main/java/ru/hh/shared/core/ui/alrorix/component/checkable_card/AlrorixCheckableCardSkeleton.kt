/*
 * Draws the skeleton of a checkable card. It builds a fixed CardSpec with a primary background, no
 * shadow and a default-width neutral border, using only the caller's padding and corner radius. It
 * then passes that spec and the modifier to alrorixCardSkeletonFromSpec, which receives the
 * content as its slot.
 */
package ru.hh.shared.core.ui.alrorix.component.checkable_card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.card.CardBorderSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardShadowSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.card.alrorixCardSkeletonFromSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.core.styles.border.ComponentBorderStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * The defaults, Space4X padding and a Static0 corner size, are the same as those of the
 * CheckableCardFactory create functions, so with no arguments a skeleton and a default spec share
 * padding and radius.
 */
@Composable
public fun AlrorixCheckableCardSkeleton(
    modifier: Modifier = Modifier,
    contentPadding: SpacingPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
    borderRadius: AlrorixBorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static0),
    content: @Composable () -> Unit
) {
    // Only padding and radius vary per call. Background, shadow and border are fixed here, so
    // skeletons differ only in spacing and corners.
    val cardSpec = CardSpec(
        backgroundStyle = ComponentBackgroundStyle.Primary,
        shadowSpec = CardShadowSpec.No,
        borderSpec = CardBorderSpec(
            CardBorderSpec.Width.Default,
            CardBorderSpec.Style.Custom(ComponentBorderStyle.Neutral)
        ),
        contentPaddingValues = contentPadding,
        borderRadius = borderRadius
    )
    alrorixCardSkeletonFromSpec(cardSpec, modifier) {
        content()
    }
}
