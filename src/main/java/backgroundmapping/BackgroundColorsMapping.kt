/*
 * Picks the colour set for a design-system background style by calling the BackgroundColors
 * factory that matches it, always with the same palette. The when is an expression with no else,
 * so it must cover every ComponentBackgroundStyle: a new style won't compile until it gets a
 * branch here. The function is internal, so only code of this module can call it.
 */
package backgroundmapping

import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.core.styles.background.internal.BackgroundColors
import ui.theme2.ColorPalette

/**
 * The colours of a background style in the given palette. VividSecondary looks the same in every state.
 */
internal fun toBackgroundColors(style: ComponentBackgroundStyle, allColors: ColorPalette): BackgroundColors = when (style) {
    // Each style is passed the whole palette and its factory takes its colours from it, so a
    // change to the palette reaches every style at once.
    ComponentBackgroundStyle.Primary -> BackgroundColors.forPrimary(allColors)
    ComponentBackgroundStyle.Secondary -> BackgroundColors.forSecondary(allColors)
    ComponentBackgroundStyle.Tertiary -> BackgroundColors.forTertiary(allColors)
    ComponentBackgroundStyle.Transparent -> BackgroundColors.forTransparent(allColors)
    ComponentBackgroundStyle.Overlay -> BackgroundColors.forOverlay(allColors)
    ComponentBackgroundStyle.Constant -> BackgroundColors.forConstant(allColors)
    ComponentBackgroundStyle.Inverse -> BackgroundColors.forInverse(allColors)
    ComponentBackgroundStyle.Positive -> BackgroundColors.forPositive(allColors)
    ComponentBackgroundStyle.Negative -> BackgroundColors.forNegative(allColors)
    ComponentBackgroundStyle.Warning -> BackgroundColors.forWarning(allColors)
    ComponentBackgroundStyle.Accent -> BackgroundColors.forAccent(allColors)
    ComponentBackgroundStyle.Special -> BackgroundColors.forSpecial(allColors)
    ComponentBackgroundStyle.Dreamy -> BackgroundColors.forDreamy(allColors)
    ComponentBackgroundStyle.Lovely -> BackgroundColors.forLovely(allColors)
    ComponentBackgroundStyle.Vivid -> BackgroundColors.forVivid(allColors)
    // The Secondary styles have factories of their own rather than a variant of their base one, so
    // PositiveSecondary takes forPositiveSecondary, not forPositive.
    ComponentBackgroundStyle.ConstantSecondary -> BackgroundColors.forConstantSecondary(allColors)
    ComponentBackgroundStyle.InverseSecondary -> BackgroundColors.forInverseSecondary(allColors)
    ComponentBackgroundStyle.PositiveSecondary -> BackgroundColors.forPositiveSecondary(allColors)
    ComponentBackgroundStyle.NegativeSecondary -> BackgroundColors.forNegativeSecondary(allColors)
    ComponentBackgroundStyle.WarningSecondary -> BackgroundColors.forWarningSecondary(allColors)
    ComponentBackgroundStyle.AccentSecondary -> BackgroundColors.forAccentSecondary(allColors)
    ComponentBackgroundStyle.SpecialSecondary -> BackgroundColors.forSpecialSecondary(allColors)
    ComponentBackgroundStyle.DreamySecondary -> BackgroundColors.forDreamySecondary(allColors)
    ComponentBackgroundStyle.LovelySecondary -> BackgroundColors.forLovelySecondary(allColors)
    // The one branch whose factory isn't named after its style: it takes forUniform.
    ComponentBackgroundStyle.VividSecondary -> BackgroundColors.forUniform(allColors)
}
