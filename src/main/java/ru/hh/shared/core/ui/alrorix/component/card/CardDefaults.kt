/*
 * Resolves a card's default border spec, style, motion tokens, colors and shadows from
 * AlrorixTheme. getColorsFromSpec merges a base and a pressed background style into one
 * CardColors, picks a border by the enabled flag, and caches the result across recompositions. The
 * shadow helpers turn a CardShadowSpec into a rectangle ShadowSpec, and into a pressed shadow one
 * level higher.
 */
package ru.hh.shared.core.ui.alrorix.component.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import backgroundmapping.toBackgroundColors
import borderstyle.toBorderStyle
import cardstyle.CardStyle
import motion.MotionToken
import ru.hh.shared.core.ui.alrorix.component.card.internal.CardColors
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.core.styles.shadow.ComponentShadowStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.shadow.ShadowSpec
import app.ui.shadow.toShadowStyle
import app.ui.shadow2.AlrorixShadowStyle

@Stable
object CardDefaults {

    val defaultBorderSpec = CardBorderSpec(
        width = CardBorderSpec.Width.Default,
        style = CardBorderSpec.Style.Default,
    )

    /**
     * This is a getter, so CardStyle.defaultStyle() runs on every read instead of being stored
     * once.
     */
    val defaultCardStyle: CardStyle
        get() = CardStyle.defaultStyle()

    fun getColor(
        isPressed: Boolean,
    ): MotionToken {
        return if (isPressed) {
            AlrorixTheme.motionTokens.pressed
        } else {
            AlrorixTheme.motionTokens.normal
        }
    }

    @Composable
    internal fun getColorsFromSpec(
        enabled: Boolean,
        backgroundStyle: ComponentBackgroundStyle,
        backgroundPressedStyle: ComponentBackgroundStyle,
        borderSpec: CardBorderSpec?,
    ): CardColors {
        val theme = AlrorixTheme.colors
        // theme.hashCode() is a key so that a theme switch recomputes the colors; without it the
        // cached CardColors would keep the old palette.
        return remember(enabled, backgroundStyle, backgroundPressedStyle, borderSpec, theme.hashCode()) {
            val cardBackgroundColors = toBackgroundColors(backgroundStyle, theme).let { background ->
                if (backgroundPressedStyle != backgroundStyle) {
                    val valuePressed = toBackgroundColors(backgroundPressedStyle, theme).valuePressed
                    background.copy(valuePressed = valuePressed)
                } else {
                    background
                }
            }

            // A null borderSpec or a null style gives a null border; otherwise an enabled card
            // uses neutralStyle and a disabled one uses style.
            val cardBorderColors = borderSpec?.style?.let { borderStyle ->
                if (enabled) borderStyle.neutralStyle else borderStyle.style
            }?.let { borderStyle ->
                borderStyle.toBorderStyle(theme)
            }

            CardColors(
                background = cardBackgroundColors,
                border = cardBorderColors,
            )
        }
    }

    @Composable
    fun getShadowSpec(
        shadowSpec: CardShadowSpec,
        borderRadius: AlrorixBorderRadius,
    ): ShadowSpec {
        val shadowStyle = shadowSpec.shadowStyle.toShadowStyle()
        return ShadowSpec.Rect(
            shadowStyle = shadowStyle,
            borderRadius = borderRadius,
        )
    }

    @Composable
    fun getPressedShadowStyle(
        shadowSpec: CardShadowSpec,
    ): AlrorixShadowStyle {
        // Raises the shadow one level while pressed, e.g. Level1 becomes level2; Level3 has no
        // higher level and stays level3.
        return when (shadowSpec.shadowStyle) {
            ComponentShadowStyle.Level0 -> AlrorixTheme.shadows.level1
            ComponentShadowStyle.Level1 -> AlrorixTheme.shadows.level2
            ComponentShadowStyle.Level2 -> AlrorixTheme.shadows.level3
            ComponentShadowStyle.Level3 -> AlrorixTheme.shadows.level3
        }
    }
}
