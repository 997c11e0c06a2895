/*
 * Turns a badge spec and its style into concrete visuals: colors, size, padding, text style and
 * corner shape. Color and typography lookups read AlrorixTheme, so they must run inside
 * composition, while size and padding are fixed dp values. Each lookup is a when expression with
 * no else branch over a sealed spec or style type, so a new variant will not compile until the
 * matching lookups handle it.
 */
package ru.hh.shared.core.ui.alrorix.component.badge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

internal object BadgeStyles {
    /**
     * Returns the four color roles for a style; the color getters re-read the theme on every call,
     * so the result follows the current theme.
     */
    @ReadOnlyComposable
    @Composable
    fun getColors(style: BadgeSpec.Style): BadgeColors =
        when (style) {
            BadgeSpec.Style.Accent -> AccentColors
            BadgeSpec.Style.Neutral -> NeutralColors
            BadgeSpec.Style.Contrast -> ContrastColors
            BadgeSpec.Style.Attention -> AttentionColors
        }

    val spacing: Dp = 6.dp

    /**
     * The 50 is a percentage of the shorter side, so a badge 24dp tall gets 12dp corner radii and
     * fully rounded ends.
     */
    val shape: RoundedCornerShape = RoundedCornerShape(50)

    private val mediumSize = 24.dp
    private val smallSize = 20.dp

    fun getSize(spec: BadgeSpecBase): Dp =
        when (spec) {
            is BadgeSpec.Medium -> mediumSize
            is BadgeSpec.Small -> smallSize
            // Tab bar badges share the medium size
            is BadgeSpec.TabBar -> mediumSize
        }

    /**
     * These are fixed dp values with no theme reads; Medium is the only variant with vertical
     * padding, 1dp top and bottom.
     */
    @ReadOnlyComposable
    fun getPadding(spec: BadgeSpecBase): PaddingValues =
        when (spec) {
            is BadgeSpec.Medium -> PaddingValues(
                horizontal = 7.dp,
                vertical = 1.dp,
            )

            is BadgeSpec.Small -> PaddingValues(
                horizontal = 5.dp,
                vertical = 0.dp,
            )

            is BadgeSpec.TabBar -> PaddingValues(
                horizontal = 4.dp,
                vertical = 0.dp,
            )
        }

    /**
     * Medium and Small use captionDense sizes, but TabBar uses the label scale, so tab badges
     * follow label typography rather than captions.
     */
    @Composable
    @ReadOnlyComposable
    fun getTextStyle(spec: BadgeSpecBase): TextStyle =
        when (spec) {
            is BadgeSpec.Medium -> AlrorixTheme.typography.captionDense.large
            is BadgeSpec.Small -> AlrorixTheme.typography.captionDense.medium
            is BadgeSpec.TabBar -> AlrorixTheme.typography.label.quaternaryMedium
        }

    /**
     * Each color getter pairs the active and inactive background and text slots of one theme
     * group; as a getter rather than a stored value, it runs on every access and needs composition
     * because it reads AlrorixTheme.
     */
    private val AttentionColors: BadgeColors
        @Composable
        @ReadOnlyComposable
        get() = with(AlrorixTheme.colors.component.badge) {
            BadgeColors(
                background = bg.attention,
                content = text.attention,
                backgroundInactive = bgInactiveState.attention,
                contentInactive = textInactiveState.attention,
            )
        }

    private val NeutralColors: BadgeColors
        @Composable
        @ReadOnlyComposable
        get() = with(AlrorixTheme.colors.component.badge) {
            BadgeColors(
                background = bg.neutral,
                content = text.neutral,
                backgroundInactive = bgInactiveState.neutral,
                contentInactive = textInactiveState.neutral,
            )
        }

    private val AccentColors: BadgeColors
        @Composable
        @ReadOnlyComposable
        get() = with(AlrorixTheme.colors.component.badge) {
            BadgeColors(
                background = bg.accent,
                content = text.accent,
                backgroundInactive = bgInactiveState.accent,
                contentInactive = textInactiveState.accent,
            )
        }

    private val ContrastColors: BadgeColors
        @Composable
        @ReadOnlyComposable
        get() = with(AlrorixTheme.colors.component.badge) {
            BadgeColors(
                background = bg.contrast,
                content = text.contrast,
                backgroundInactive = bgInactiveState.contrast,
                contentInactive = textInactiveState.contrast,
            )
        }
}
