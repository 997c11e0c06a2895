/*
 * Resolves the look of a link component from the Alrorix theme: colours for each style and
 * interaction state, border, colour animation timing, padding, font size, span style and skeleton
 * height. A LinkSpec style selects one of six LinkColors palettes, and getTextColor and
 * getIconColor then pick from that palette by ComponentInteractionState. The palette getters read
 * AlrorixTheme.colors on every access, so they and the helpers that use them must run inside
 * composition. The typography helpers give nonzero sizes only for LabelRegular2, LabelRegular3 and
 * SubtitleSemibold1 and fall back to zero for any other typography.
 */
package ru.hh.shared.core.ui.alrorix.component.link

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import animation.AnimationSpecs
import ui.border.BorderStyle
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.utils.compose.toDp

/**
 * Stateless holder, so every result is recomputed from its arguments and the current theme on each
 * call.
 */
internal object LinkStyles {

    /**
     * Font sizes and paddings come in label and subtitle pairs; getVerticalPadding and getFontSize
     * must pick from the same pair for a given typography.
     */
    private val SubtitleFontSize = 24.sp
    private val LabelFontSize = 16.sp
    private val LabelPadding = 4.dp
    private val SubtitlePadding = 6.dp

    /**
     * One fixed corner radius shared by every border built in createBorderStyle, whatever the
     * style.
     */
    private val BorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static300)

    /**
     * Returns only the default or disabled text colour and never a hovered or pressed one. Each
     * call builds the whole palette through the matching getter just to read one field.
     */
    @Composable
    private fun getTextColorsFromSpec(
        style: LinkSpec.Style,
        isEnabled: Boolean,
    ): Color = when (style) {
        LinkSpec.Style.Neutral -> if (isEnabled) neutral.textDefault else neutral.textDisabled
        LinkSpec.Style.Accent -> if (isEnabled) accent.textDefault else accent.textDisabled
        LinkSpec.Style.Positive -> if (isEnabled) positive.textDefault else positive.textDisabled
        LinkSpec.Style.Warning -> if (isEnabled) warning.textDefault else warning.textDisabled
        LinkSpec.Style.Negative -> if (isEnabled) negative.textDefault else negative.textDisabled
        LinkSpec.Style.Contrast -> if (isEnabled) contrast.textDefault else contrast.textDisabled
    }

    /**
     * The arguments are positional, so their order must match the LinkColors constructor: four
     * text colours (default, hovered, pressed, disabled), the same four for icons, then the border
     * colour. Swapping two of them would compile and silently show the wrong colour.
     */
    private val accent: LinkColors
        @Composable
        @ReadOnlyComposable
        get() = AlrorixTheme.colors.let { colorPalette ->
            LinkColors(
                colorPalette.text.accent,
                colorPalette.textStates.accentHovered,
                colorPalette.textStates.accentPressed,
                colorPalette.textStates.accentDisabled,
                colorPalette.icon.accent,
                colorPalette.iconStates.accentHovered,
                colorPalette.iconStates.accentPressed,
                colorPalette.iconStates.accentDisabled,
                colorPalette.border.default
            )
        }

    /**
     * Same layout as accent, using the contrast text and icon tokens and the shared default border
     * colour.
     */
    private val contrast: LinkColors
        @Composable
        @ReadOnlyComposable
        get() = AlrorixTheme.colors.let { colorPalette ->
            LinkColors(
                colorPalette.text.contrast,
                colorPalette.textStates.contrastHovered,
                colorPalette.textStates.contrastPressed,
                colorPalette.textStates.contrastDisabled,
                colorPalette.icon.contrast,
                colorPalette.iconStates.contrastHovered,
                colorPalette.iconStates.contrastPressed,
                colorPalette.iconStates.contrastDisabled,
                colorPalette.border.default
            )
        }

    /**
     * Same layout as accent, using the negative tokens.
     */
    private val negative: LinkColors
        @Composable
        @ReadOnlyComposable
        get() = AlrorixTheme.colors.let { colorPalette ->
            LinkColors(
                colorPalette.text.negative,
                colorPalette.textStates.negativeHovered,
                colorPalette.textStates.negativePressed,
                colorPalette.textStates.negativeDisabled,
                colorPalette.icon.negative,
                colorPalette.iconStates.negativeHovered,
                colorPalette.iconStates.negativePressed,
                colorPalette.iconStates.negativeDisabled,
                colorPalette.border.default
            )
        }

    /**
     * Same layout as accent, using the neutral tokens.
     */
    private val neutral: LinkColors
        @Composable
        @ReadOnlyComposable
        get() = AlrorixTheme.colors.let { colorPalette ->
            LinkColors(
                colorPalette.text.neutral,
                colorPalette.textStates.neutralHovered,
                colorPalette.textStates.neutralPressed,
                colorPalette.textStates.neutralDisabled,
                colorPalette.icon.neutral,
                colorPalette.iconStates.neutralHovered,
                colorPalette.iconStates.neutralPressed,
                colorPalette.iconStates.neutralDisabled,
                colorPalette.border.default
            )
        }

    /**
     * Same layout as accent, using the positive tokens.
     */
    private val positive: LinkColors
        @Composable
        @ReadOnlyComposable
        get() = AlrorixTheme.colors.let { colorPalette ->
            LinkColors(
                colorPalette.text.positive,
                colorPalette.textStates.positiveHovered,
                colorPalette.textStates.positivePressed,
                colorPalette.textStates.positiveDisabled,
                colorPalette.icon.positive,
                colorPalette.iconStates.positiveHovered,
                colorPalette.iconStates.positivePressed,
                colorPalette.iconStates.positiveDisabled,
                colorPalette.border.default
            )
        }

    /**
     * Same layout as accent, using the warning tokens.
     */
    private val warning: LinkColors
        @Composable
        @ReadOnlyComposable
        get() = AlrorixTheme.colors.let { colorPalette ->
            LinkColors(
                colorPalette.text.warning,
                colorPalette.textStates.warningHovered,
                colorPalette.textStates.warningPressed,
                colorPalette.textStates.warningDisabled,
                colorPalette.icon.warning,
                colorPalette.iconStates.warningHovered,
                colorPalette.iconStates.warningPressed,
                colorPalette.iconStates.warningDisabled,
                colorPalette.border.default
            )
        }

    /**
     * HoveredPressed counts as hovered here, not pressed. Focused and any unlisted state fall back
     * to the default icon colour; for example, Pressed gives iconPressed and Focused gives
     * iconDefault.
     */
    @Composable
    fun getIconColor(
        colors: LinkColors,
        state: ComponentInteractionState
    ): Color = when (state) {
        ComponentInteractionState.Hovered, ComponentInteractionState.HoveredPressed -> colors.iconHovered
        ComponentInteractionState.Pressed -> colors.iconPressed
        ComponentInteractionState.Focused -> colors.iconDefault
        ComponentInteractionState.Disabled -> colors.iconDisabled
        else -> colors.iconDefault
    }

    /**
     * Mirrors getIconColor state for state so that text and icon change together. A new branch
     * added to one should also be added to the other.
     */
    @Composable
    fun getTextColor(
        colors: LinkColors,
        state: ComponentInteractionState
    ): Color = when (state) {
        ComponentInteractionState.Hovered, ComponentInteractionState.HoveredPressed -> colors.textHovered
        ComponentInteractionState.Pressed -> colors.textPressed
        ComponentInteractionState.Focused -> colors.textDefault
        ComponentInteractionState.Disabled -> colors.textDisabled
        else -> colors.textDefault
    }

    /**
     * The width is fixed at 4.dp. The colour is borderDefault, which every palette fills with the
     * theme's default border colour, so the border looks the same for every style.
     */
    fun createBorderStyle(colors: LinkColors): BorderStyle.Rect = BorderStyle.Rect(
        width = 4.dp,
        color = colors.borderDefault,
        borderRadius = BorderRadius
    )

    /**
     * The when has no else branch, so adding a LinkSpec.Style value makes this and
     * getTextColorsFromSpec fail to compile until the new value is mapped.
     */
    @Composable
    fun getColorsFromSpec(spec: LinkSpec): LinkColors {
        return when (spec.style) {
            LinkSpec.Style.Neutral -> neutral
            LinkSpec.Style.Accent -> accent
            LinkSpec.Style.Positive -> positive
            LinkSpec.Style.Warning -> warning
            LinkSpec.Style.Negative -> negative
            LinkSpec.Style.Contrast -> contrast
        }
    }

    /**
     * The spec is keyed on the state being entered, not the one being left. Moving from Default to
     * Pressed uses the pressed motion token, and releasing back to Default uses the normal one.
     * Focused and HoveredPressed fall into else and also get the normal token.
     */
    @Composable
    fun getColorAnimationSpec(transition: Transition<ComponentInteractionState>): TweenSpec<Color> {
        return when (transition.targetState) {
            ComponentInteractionState.Default,
            ComponentInteractionState.Disabled -> AnimationSpecs.colorSpec(AlrorixTheme.motionTokens.normal)
            ComponentInteractionState.Hovered,
            ComponentInteractionState.Pressed -> AnimationSpecs.colorSpec(AlrorixTheme.motionTokens.pressed)
            else -> AnimationSpecs.colorSpec(AlrorixTheme.motionTokens.normal)
        }
    }

    /**
     * LabelRegular2 or LabelRegular3 gives 4.dp, SubtitleSemibold1 gives 6.dp, and any other
     * typography adds no padding.
     */
    fun getVerticalPadding(typography: AlrorixTextTypography): Dp {
        return when(typography) {
            AlrorixTextTypography.LabelRegular2,
            AlrorixTextTypography.LabelRegular3-> LabelPadding
            AlrorixTextTypography.SubtitleSemibold1 -> SubtitlePadding
            else -> 0.dp
        }
    }

    /**
     * Unmapped typographies get 0.sp. In getSkeletonHeight that zero leaves the line height alone
     * to set the height.
     */
    fun getFontSize(typography: AlrorixTextTypography): TextUnit {
        return when(typography) {
            AlrorixTextTypography.LabelRegular2,
            AlrorixTextTypography.LabelRegular3-> LabelFontSize
            AlrorixTextTypography.SubtitleSemibold1 -> SubtitleFontSize
            else -> 0.sp
        }
    }

    /**
     * Copies only the character-level fields of the typography style, because SpanStyle has no
     * line height. Any other paragraph settings of the typography are therefore not carried into
     * the span.
     */
    @Composable
    fun getLinkSpanStyle(
        typography: AlrorixTextTypography,
        style: LinkSpec.Style,
        isEnabled: Boolean
    ): SpanStyle {
        // Read once here so the font fields below all come from the same TextStyle instance.
        val typographyTextStyle = typography.toTextStyle()
        return SpanStyle(
            fontSize = typographyTextStyle.fontSize,
            color = getTextColorsFromSpec(style, isEnabled),
            fontStyle = typographyTextStyle.fontStyle,
            fontWeight = typographyTextStyle.fontWeight,
            fontFamily = typographyTextStyle.fontFamily,
            letterSpacing = typographyTextStyle.letterSpacing
        )
    }

    @Composable
    fun getSkeletonHeight(typography: AlrorixTextTypography, hasLabel: Boolean): Dp {
        // The skeleton covers whichever is taller: the text line or the font-sized label
        val fontSizeDp = if (hasLabel) getFontSize(typography).toDp() else 0.dp
        // For example, LabelRegular2 with a label compares its line height against 16.sp converted
        // by toDp, and the larger value wins. Without a label the line height alone decides.
        return max(
            typography.toTextStyle().lineHeight.toDp(),
            fontSizeDp,
        )
    }
}
