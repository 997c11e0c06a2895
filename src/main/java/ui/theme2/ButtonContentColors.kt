/*
 * Wraps a button's base content colours and derives three faded variants from them by scaling
 * alpha. The class itself answers the base colour for every mode and style, because its pick
 * delegates to the base. The accessors below each read one mode and style from one variant.
 */
package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The content colours: the label and icon, the subtitle (a lighter label) and both while pressed.
 */
@Immutable
class ButtonContentColors(base: ButtonVariantColors) : ButtonVariantColors({ mode, style -> base.pick(mode, style) }) {

    // Alpha is scaled, not set: a base colour with alpha 0.5 gives a subtitle alpha of 0.36, and
    // an opaque one gives 0.72.
    val subtitle: ButtonVariantColors = base.map { it.copy(alpha = it.alpha * 0.72f) }
    // The pressed step fades more than the subtitle step: opaque content drops to alpha 0.64.
    val pressed: ButtonVariantColors = base.map { it.copy(alpha = it.alpha * 0.64f) }
    // This matches both fades applied together (0.72 × 0.64 ≈ 0.46), so a pressed subtitle is the
    // pressed step applied to a subtitle.
    val subtitlePressed: ButtonVariantColors = base.map { it.copy(alpha = it.alpha * 0.46f) }

    // Reads subtitle at Primary and Accent; with ButtonThemeColors' base this is the primary
    // background colour at 72% of its alpha.
    fun primaryAccentSubtitle(): Color = subtitle.primaryAccent()

    fun primaryAccentPressed(): Color = pressed.primaryAccent()

    fun primaryAccentSubtitlePressed(): Color = subtitlePressed.primaryAccent()

    fun primaryPositiveSubtitle(): Color = subtitle.primaryPositive()

    fun primaryPositivePressed(): Color = pressed.primaryPositive()

    fun primaryPositiveSubtitlePressed(): Color = subtitlePressed.primaryPositive()

    fun primaryNegativeSubtitle(): Color = subtitle.primaryNegative()

    fun primaryNegativePressed(): Color = pressed.primaryNegative()

    fun primaryNegativeSubtitlePressed(): Color = subtitlePressed.primaryNegative()

    // For a filled neutral button, ButtonThemeColors' base is the primary background colour as
    // well, so this fades that colour.
    fun primaryNeutralSubtitle(): Color = subtitle.primaryNeutral()

    fun primaryNeutralPressed(): Color = pressed.primaryNeutral()

    fun primaryNeutralSubtitlePressed(): Color = subtitlePressed.primaryNeutral()

    // A filled contrast button's base is the primary text colour in ButtonThemeColors, so its
    // subtitle fades that text colour instead.
    fun primaryContrastSubtitle(): Color = subtitle.primaryContrast()

    fun primaryContrastPressed(): Color = pressed.primaryContrast()

    fun primaryContrastSubtitlePressed(): Color = subtitlePressed.primaryContrast()

    // The secondary accessors fade the style's own colour, which ButtonThemeColors uses as the
    // content colour for every mode other than Primary.
    fun secondaryAccentSubtitle(): Color = subtitle.secondaryAccent()

    fun secondaryAccentPressed(): Color = pressed.secondaryAccent()

    fun secondaryAccentSubtitlePressed(): Color = subtitlePressed.secondaryAccent()

    fun secondaryPositiveSubtitle(): Color = subtitle.secondaryPositive()

    fun secondaryPositivePressed(): Color = pressed.secondaryPositive()

    fun secondaryPositiveSubtitlePressed(): Color = subtitlePressed.secondaryPositive()

    fun secondaryNegativeSubtitle(): Color = subtitle.secondaryNegative()

    fun secondaryNegativePressed(): Color = pressed.secondaryNegative()

    fun secondaryNegativeSubtitlePressed(): Color = subtitlePressed.secondaryNegative()

    fun secondaryNeutralSubtitle(): Color = subtitle.secondaryNeutral()

    fun secondaryNeutralPressed(): Color = pressed.secondaryNeutral()

    fun secondaryNeutralSubtitlePressed(): Color = subtitlePressed.secondaryNeutral()

    fun secondaryContrastSubtitle(): Color = subtitle.secondaryContrast()

    fun secondaryContrastPressed(): Color = pressed.secondaryContrast()

    fun secondaryContrastSubtitlePressed(): Color = subtitlePressed.secondaryContrast()

    // In ButtonThemeColors' base, tertiary content equals secondary content, so these accessors
    // return the same colours as the secondary ones; they differ only under a base that tells the
    // two modes apart.
    fun tertiaryAccentSubtitle(): Color = subtitle.tertiaryAccent()

    fun tertiaryAccentPressed(): Color = pressed.tertiaryAccent()

    fun tertiaryAccentSubtitlePressed(): Color = subtitlePressed.tertiaryAccent()

    fun tertiaryPositiveSubtitle(): Color = subtitle.tertiaryPositive()

    fun tertiaryPositivePressed(): Color = pressed.tertiaryPositive()

    fun tertiaryPositiveSubtitlePressed(): Color = subtitlePressed.tertiaryPositive()

    fun tertiaryNegativeSubtitle(): Color = subtitle.tertiaryNegative()

    fun tertiaryNegativePressed(): Color = pressed.tertiaryNegative()

    fun tertiaryNegativeSubtitlePressed(): Color = subtitlePressed.tertiaryNegative()

    fun tertiaryNeutralSubtitle(): Color = subtitle.tertiaryNeutral()

    fun tertiaryNeutralPressed(): Color = pressed.tertiaryNeutral()

    fun tertiaryNeutralSubtitlePressed(): Color = subtitlePressed.tertiaryNeutral()

    fun tertiaryContrastSubtitle(): Color = subtitle.tertiaryContrast()

    fun tertiaryContrastPressed(): Color = pressed.tertiaryContrast()

    // This is the last of forty-five accessors: three modes by five styles by three variants.
    fun tertiaryContrastSubtitlePressed(): Color = subtitlePressed.tertiaryContrast()
}
