/*
 * Groups the fixed banner layout values: one card look (secondary background, no shadow, null
 * border, four-step padding, static corner radius) and a set of dp sizes and gaps.
 */
package ru.hh.shared.core.ui.alrorix.component.banner

import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.card.CardShadowSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

internal object BannerDefaults {

    /**
     * SkeletonBannerSpec uses this as its default card, so changes here also restyle skeleton
     * banners.
     */
    val cardSpec = CardSpec(
        backgroundStyle = ComponentBackgroundStyle.Secondary,
        shadowSpec = CardShadowSpec.No,
        borderSpec = null,
        contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
        borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400),
    )

    /**
     * Also the default width of a skeleton Loading button.
     */
    val imageSize = 100.dp
    val smallSpacing = 4.dp
    val mediumSpacing = 16.dp
    val mediumGap = 12.dp
    val largeSpacing = 32.dp
    val tinySpacing = 8.dp
    val headerBottomPadding = 4.dp
    val actionEndPadding = 32.dp
    val buttonsTopPadding = 12.dp
    val buttonsSpacing = 8.dp
}
