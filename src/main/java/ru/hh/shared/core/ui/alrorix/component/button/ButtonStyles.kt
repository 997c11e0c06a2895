/*
 * Turns a ButtonSpec into the concrete values a button is drawn with: paddings, minimum content
 * height, icon and loader sizes, label typography, a press-scale animation, a focus border and a
 * colour set. The size-driven values are plain when-tables keyed on ButtonSpec.Size.
 * getContentMinHeight combines two of those tables with a measured label height. Colours come from
 * getColorsFromSpec, which picks one of fifteen private palette builders by style and mode, and
 * the resulting ButtonColors then feeds getBackgroundAnimationSpec and getFocusedBorderSpec. The
 * object has no fields, and the composable members read the theme, the density or a remembered
 * text measurer, so they can only be called from composition.
 */
package ru.hh.shared.core.ui.alrorix.component.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit

import kotlin.comparisons.maxOf

import animation.AnimatedColorSpec
import animation.ScaleSpec

import ui.border.BorderStyle

import motion.toAnimationSpec

import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.ui.alrorix.core.extensions.toCornerShape
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.scales.AlrorixBaseScale
import ru.hh.shared.core.utils.compose.toDp

internal object ButtonStyles {

    /**
     * Nominal label size per button size: Large and Medium share 24.sp and Small uses 20.sp.
     * Within this object only getContentMinHeight reads it, as one of the three candidates for the
     * minimum content height.
     */
    private fun getTextSize(size: ButtonSpec.Size): TextUnit {
        return when (size) {
            ButtonSpec.Size.Large -> 24.sp
            ButtonSpec.Size.Medium -> 24.sp
            ButtonSpec.Size.Small -> 20.sp
        }
    }

    /**
     * Loader size token per button size: Large and Medium both get Size24 and Small gets Size16.
     * getLoaderSize turns the same choice into Dp, so changing a mapping here also moves the floor
     * of getContentMinHeight.
     */
    fun getLoaderSpec(size: ButtonSpec.Size): LoaderSpec {
        return when (size) {
            ButtonSpec.Size.Large -> LoaderSpec.Size24
            ButtonSpec.Size.Medium -> LoaderSpec.Size24
            ButtonSpec.Size.Small -> LoaderSpec.Size16
        }
    }

    /**
     * Builds the press-scale animation with positional arguments: the pressed and default scale
     * factors from AlrorixBaseScale, then the pressed and normal motion tokens converted by
     * toAnimationSpec. Keep the pressed values in the same relative positions as the default ones
     * when editing. A new ScaleSpec is created on every call.
     */
    fun getScaleSpec(): ScaleSpec {
        return ScaleSpec(
            "ButtonScale",
            AlrorixBaseScale.SemanticPressed.value,
            AlrorixBaseScale.SemanticDefault.value,
            toAnimationSpec(AlrorixTheme.motionTokens.pressed),
            toAnimationSpec(AlrorixTheme.motionTokens.normal),
        )
    }

    @Composable
    @ReadOnlyComposable
    private fun getBackgroundShape(): Shape {
        return AlrorixBaseBorderRadius.SemanticForm.toCornerShape()
    }

    /**
     * Pairs the background shape with a function from interaction state to colour, which the
     * animated background uses as its target. Example: for colors whose backgroundColor is B and
     * disabledBackgroundColor is D, state Disabled yields D and every other interaction state
     * yields B. Only the lambda is cached; the shape is looked up on each call.
     */
    @Composable
    fun getBackgroundAnimationSpec(colors: ButtonColors): AnimatedColorSpec {
        // Not wrapped in remember: the shape lookup runs again on each composition of the caller.
        val shape = getBackgroundShape()
        // Recreated only when the colors change
        val backgroundColor = remember(colors) {
            { state: ComponentInteractionState ->
                if (state != ComponentInteractionState.Disabled) colors.backgroundColor else colors.disabledBackgroundColor
            }
        }
        // The colour lambda returns the disabled background in the Disabled state. The
        // enabled/disabled choice is made at draw time, not here.
        return AnimatedColorSpec("ButtonBackgroundColor", shape, backgroundColor)
    }

    /**
     * The focus border is a fixed 4.dp wide for every size, and its corner comes from
     * AlrorixCornerSize.SemanticForm to match the background shape.
     */
    @Composable
    fun getFocusedBorderSpec(colors: ButtonColors): BorderStyle {
        // Width and corner are constant, so only the colour varies between buttons. Every palette
        // below sets focusedBorderColor from the style alone (accent, positive, negative, neutral
        // or contrast token). As a result, Primary, Secondary and Tertiary buttons of one style
        // share the same focus border colour.
        return BorderStyle.Rect(
            width = 4.dp,
            color = colors.focusedBorderColor,
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.SemanticForm),
        )
    }

    /**
     * Measures the pixel height of text laid out in the given style and converts it to Dp. The
     * measurer is remembered across recompositions, but measure runs again on every call. The
     * result therefore follows the style's font size and line height whenever the theme typography
     * changes.
     */
    @Composable
    private fun measureTextHeight(style: TextStyle): Dp {
        val textMeasurer = rememberTextMeasurer()
        // size.height is the whole-pixel height of the layout result; the width is not used.
        val textHeight = textMeasurer.measure(text = "", style = style).size.height
        // The Density receiver supplies the pixel-to-Dp conversion for the screen the composition
        // runs on.
        return with(LocalDensity.current) {
            textHeight.toDp()
        }
    }

    /**
     * Label typography: Large and Medium share typography.button.regular and Small uses
     * button.small, the same grouping as getTextSize and getLoaderSpec. The returned style also
     * drives the measured height that getContentMinHeight takes into account.
     */
    @Composable
    fun getLabelTextStyle(size: ButtonSpec.Size): TextStyle {
        return when (size) {
            ButtonSpec.Size.Large -> AlrorixTheme.typography.button.regular
            ButtonSpec.Size.Medium -> AlrorixTheme.typography.button.regular
            ButtonSpec.Size.Small -> AlrorixTheme.typography.button.small
        }
    }

    /**
     * Height of a label in this size's style via measureTextHeight. Because Large and Medium share
     * one style, they measure the same under one density.
     */
    @Composable
    private fun getButtonTextHeight(size: ButtonSpec.Size): Dp = measureTextHeight(getLabelTextStyle(size))

    // The tallest of the line height, the measured label height and the loader size
    @Composable
    fun getContentMinHeight(size: ButtonSpec.Size): Dp {
        // textSize and loaderSize are pure lookups on size, so they are cached with size as the
        // key. The measured label height is not cached here and follows typography and density on
        // every call.
        val textSize = remember(size) { getTextSize(size) }
        val loaderSize = remember(size) { getLoaderSize(size) }
        val buttonTextHeight = getButtonTextHeight(size)
        // Dp is Comparable, so maxOf returns the largest of the three candidates. Example for
        // Small: the candidates are 20.sp converted by toDp, the measured button.small height and
        // 16.dp from the loader. If the first converts to 20.dp and the label measures 18.dp, the
        // minimum height is 20.dp. For Large and Medium the loader keeps the result at 24.dp or
        // more.
        return maxOf(textSize.toDp(), buttonTextHeight, loaderSize)
    }

    /**
     * Icon sizes are written in sp and passed through the same toDp conversion as getTextSize
     * values in getContentMinHeight, rather than being fixed Dp values. Large and Medium get 24
     * and Small gets 16.
     */
    @Composable
    fun getIconSize(size: ButtonSpec.Size): Dp {
        return when (size) {
            ButtonSpec.Size.Large -> 24.sp
            ButtonSpec.Size.Medium -> 24.sp
            ButtonSpec.Size.Small -> 16.sp
        }.toDp()
    }

    /**
     * Vertical padding depends on size and on whether the state has a label with a subcation.
     * Example: Medium gets 4.dp with a subcation and 12.dp without, and Large gets 8.dp versus
     * 16.dp. Small is 10.dp in both branches, so for Small the state check does not change the
     * result.
     */
    @Composable
    fun getVerticalPadding(spec: ButtonSpec): Dp {
        return if (spec.state.hasLabelWithSubcation()) {
            when (spec.size) {
                ButtonSpec.Size.Large -> 8.dp
                ButtonSpec.Size.Medium -> 4.dp
                ButtonSpec.Size.Small -> 10.dp
            }
        } else {
            when (spec.size) {
                ButtonSpec.Size.Large -> 16.dp
                ButtonSpec.Size.Medium -> 12.dp
                ButtonSpec.Size.Small -> 10.dp
            }
        }
    }

    /**
     * Horizontal padding used for every state that is not icon-only: 20, 16 and 12 dp for Large,
     * Medium and Small.
     */
    private fun getDefaultHorizontalPadding(spec: ButtonSpec): Dp {
        return when (spec.size) {
            ButtonSpec.Size.Large -> 20.dp
            ButtonSpec.Size.Medium -> 16.dp
            ButtonSpec.Size.Small -> 12.dp
        }
    }

    /**
     * Narrower horizontal padding for icon-only buttons, 2 to 4 dp below the default for the same
     * size: 16 vs 20, 12 vs 16 and 10 vs 12.
     */
    private fun getCompactHorizontalPadding(spec: ButtonSpec): Dp {
        return when (spec.size) {
            ButtonSpec.Size.Large -> 16.dp
            ButtonSpec.Size.Medium -> 12.dp
            ButtonSpec.Size.Small -> 10.dp
        }
    }

    /**
     * Chooses compact padding only when the state reports an icon alone; every other state keeps
     * the default. Example: a Large icon-only button gets 16.dp instead of 20.dp.
     */
    @Composable
    fun getHorizontalPadding(spec: ButtonSpec): Dp = if (spec.state.hasOnlyIcon()) {
        getCompactHorizontalPadding(spec)
    } else {
        getDefaultHorizontalPadding(spec)
    }

    /**
     * Converts the loader token chosen by getLoaderSpec into Dp. The when lists each LoaderSpec
     * constant and has no else, so a new constant will not compile here until it is mapped. With
     * the mapping in getLoaderSpec, only 16.dp (Small) and 24.dp (Large, Medium) come out.
     */
    private fun getLoaderSize(size: ButtonSpec.Size) = when (getLoaderSpec(size)) {
        LoaderSpec.Size16 -> 16.dp
        LoaderSpec.Size24 -> 24.dp
        LoaderSpec.Size48 -> 48.dp
        LoaderSpec.Size64 -> 64.dp
        LoaderSpec.Size96 -> 96.dp
    }

    @Composable
    @ReadOnlyComposable
    private fun getPrimaryAccent(): ButtonColors {
        // One token tree serves all twelve fields, so every slot comes from the same theme
        // snapshot.
        val defaultColors = AlrorixTheme.colors().components().button()
        // This builder passes no pressed background colour. Pressing changes content, subtitle and
        // loader colours, while getBackgroundAnimationSpec switches the background only for
        // Disabled.
        return ButtonColors(
            backgroundColor = defaultColors.background().primaryAccent(),
            contentColor = defaultColors.content().primaryAccent(),
            subtitleColor = defaultColors.content().primaryAccentSubtitle(),
            pressedContentColor = defaultColors.content().primaryAccentPressed(),
            pressedSubtitleColor = defaultColors.content().primaryAccentSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().primaryAccent(),
            disabledContentColor = defaultColors.disabledContent().primaryAccent(),
            loaderBackgroundColor = defaultColors.loader().background().primaryAccent(),
            loaderContentColor = defaultColors.loader().content().primaryAccent(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().primaryAccent(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().primaryAccent(),
            focusedBorderColor = defaultColors.focusedBorder().accent(),
        )
    }

    /**
     * Accent style in Secondary mode: every slot takes the secondaryAccent tokens, subtitles take
     * the secondaryAccentSubtitle ones, and the focus border stays the accent token.
     */
    @Composable
    @ReadOnlyComposable
    private fun getSecondaryAccent(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().secondaryAccent(),
            contentColor = defaultColors.content().secondaryAccent(),
            subtitleColor = defaultColors.content().secondaryAccentSubtitle(),
            pressedContentColor = defaultColors.content().secondaryAccentPressed(),
            pressedSubtitleColor = defaultColors.content().secondaryAccentSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().secondaryAccent(),
            disabledContentColor = defaultColors.disabledContent().secondaryAccent(),
            loaderBackgroundColor = defaultColors.loader().background().secondaryAccent(),
            loaderContentColor = defaultColors.loader().content().secondaryAccent(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().secondaryAccent(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().secondaryAccent(),
            focusedBorderColor = defaultColors.focusedBorder().accent(),
        )
    }

    /**
     * Accent style in Tertiary mode, built from the tertiaryAccent tokens; its focus border equals
     * that of the Primary and Secondary accent palettes.
     */
    @Composable
    @ReadOnlyComposable
    private fun getTertiaryAccent(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().tertiaryAccent(),
            contentColor = defaultColors.content().tertiaryAccent(),
            subtitleColor = defaultColors.content().tertiaryAccentSubtitle(),
            pressedContentColor = defaultColors.content().tertiaryAccentPressed(),
            pressedSubtitleColor = defaultColors.content().tertiaryAccentSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().tertiaryAccent(),
            disabledContentColor = defaultColors.disabledContent().tertiaryAccent(),
            loaderBackgroundColor = defaultColors.loader().background().tertiaryAccent(),
            loaderContentColor = defaultColors.loader().content().tertiaryAccent(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().tertiaryAccent(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().tertiaryAccent(),
            focusedBorderColor = defaultColors.focusedBorder().accent(),
        )
    }

    /**
     * Positive style in Primary mode from the primaryPositive tokens. The focus border switches to
     * focusedBorder().positive(), which all three positive modes share.
     */
    @Composable
    @ReadOnlyComposable
    private fun getPrimaryPositive(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().primaryPositive(),
            contentColor = defaultColors.content().primaryPositive(),
            subtitleColor = defaultColors.content().primaryPositiveSubtitle(),
            pressedContentColor = defaultColors.content().primaryPositivePressed(),
            pressedSubtitleColor = defaultColors.content().primaryPositiveSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().primaryPositive(),
            disabledContentColor = defaultColors.disabledContent().primaryPositive(),
            loaderBackgroundColor = defaultColors.loader().background().primaryPositive(),
            loaderContentColor = defaultColors.loader().content().primaryPositive(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().primaryPositive(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().primaryPositive(),
            focusedBorderColor = defaultColors.focusedBorder().positive(),
        )
    }

    /**
     * Positive style in Secondary mode, using the secondaryPositive tokens for the background,
     * content, subtitle, pressed, disabled and loader slots.
     */
    @Composable
    @ReadOnlyComposable
    private fun getSecondaryPositive(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().secondaryPositive(),
            contentColor = defaultColors.content().secondaryPositive(),
            subtitleColor = defaultColors.content().secondaryPositiveSubtitle(),
            pressedContentColor = defaultColors.content().secondaryPositivePressed(),
            pressedSubtitleColor = defaultColors.content().secondaryPositiveSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().secondaryPositive(),
            disabledContentColor = defaultColors.disabledContent().secondaryPositive(),
            loaderBackgroundColor = defaultColors.loader().background().secondaryPositive(),
            loaderContentColor = defaultColors.loader().content().secondaryPositive(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().secondaryPositive(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().secondaryPositive(),
            focusedBorderColor = defaultColors.focusedBorder().positive(),
        )
    }

    /**
     * Positive style in Tertiary mode, mapped from the tertiaryPositive tokens with the positive
     * focus border.
     */
    @Composable
    @ReadOnlyComposable
    private fun getTertiaryPositive(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().tertiaryPositive(),
            contentColor = defaultColors.content().tertiaryPositive(),
            subtitleColor = defaultColors.content().tertiaryPositiveSubtitle(),
            pressedContentColor = defaultColors.content().tertiaryPositivePressed(),
            pressedSubtitleColor = defaultColors.content().tertiaryPositiveSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().tertiaryPositive(),
            disabledContentColor = defaultColors.disabledContent().tertiaryPositive(),
            loaderBackgroundColor = defaultColors.loader().background().tertiaryPositive(),
            loaderContentColor = defaultColors.loader().content().tertiaryPositive(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().tertiaryPositive(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().tertiaryPositive(),
            focusedBorderColor = defaultColors.focusedBorder().positive(),
        )
    }

    /**
     * Negative style in Primary mode from the primaryNegative tokens. The negative focus border is
     * shared with the Secondary and Tertiary negative palettes.
     */
    @Composable
    @ReadOnlyComposable
    private fun getPrimaryNegative(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().primaryNegative(),
            contentColor = defaultColors.content().primaryNegative(),
            subtitleColor = defaultColors.content().primaryNegativeSubtitle(),
            pressedContentColor = defaultColors.content().primaryNegativePressed(),
            pressedSubtitleColor = defaultColors.content().primaryNegativeSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().primaryNegative(),
            disabledContentColor = defaultColors.disabledContent().primaryNegative(),
            loaderBackgroundColor = defaultColors.loader().background().primaryNegative(),
            loaderContentColor = defaultColors.loader().content().primaryNegative(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().primaryNegative(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().primaryNegative(),
            focusedBorderColor = defaultColors.focusedBorder().negative(),
        )
    }

    /**
     * Negative style in Secondary mode, mapped slot for slot from the secondaryNegative tokens.
     */
    @Composable
    @ReadOnlyComposable
    private fun getSecondaryNegative(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().secondaryNegative(),
            contentColor = defaultColors.content().secondaryNegative(),
            subtitleColor = defaultColors.content().secondaryNegativeSubtitle(),
            pressedContentColor = defaultColors.content().secondaryNegativePressed(),
            pressedSubtitleColor = defaultColors.content().secondaryNegativeSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().secondaryNegative(),
            disabledContentColor = defaultColors.disabledContent().secondaryNegative(),
            loaderBackgroundColor = defaultColors.loader().background().secondaryNegative(),
            loaderContentColor = defaultColors.loader().content().secondaryNegative(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().secondaryNegative(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().secondaryNegative(),
            focusedBorderColor = defaultColors.focusedBorder().negative(),
        )
    }

    /**
     * Negative style in Tertiary mode, mapped from the tertiaryNegative tokens with the negative
     * focus border.
     */
    @Composable
    @ReadOnlyComposable
    private fun getTertiaryNegative(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().tertiaryNegative(),
            contentColor = defaultColors.content().tertiaryNegative(),
            subtitleColor = defaultColors.content().tertiaryNegativeSubtitle(),
            pressedContentColor = defaultColors.content().tertiaryNegativePressed(),
            pressedSubtitleColor = defaultColors.content().tertiaryNegativeSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().tertiaryNegative(),
            disabledContentColor = defaultColors.disabledContent().tertiaryNegative(),
            loaderBackgroundColor = defaultColors.loader().background().tertiaryNegative(),
            loaderContentColor = defaultColors.loader().content().tertiaryNegative(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().tertiaryNegative(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().tertiaryNegative(),
            focusedBorderColor = defaultColors.focusedBorder().negative(),
        )
    }

    /**
     * Neutral style in Primary mode from the primaryNeutral tokens with the neutral focus border;
     * getColorsFromSpec lists the Neutral style first.
     */
    @Composable
    @ReadOnlyComposable
    private fun getPrimaryNeutral(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().primaryNeutral(),
            contentColor = defaultColors.content().primaryNeutral(),
            subtitleColor = defaultColors.content().primaryNeutralSubtitle(),
            pressedContentColor = defaultColors.content().primaryNeutralPressed(),
            pressedSubtitleColor = defaultColors.content().primaryNeutralSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().primaryNeutral(),
            disabledContentColor = defaultColors.disabledContent().primaryNeutral(),
            loaderBackgroundColor = defaultColors.loader().background().primaryNeutral(),
            loaderContentColor = defaultColors.loader().content().primaryNeutral(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().primaryNeutral(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().primaryNeutral(),
            focusedBorderColor = defaultColors.focusedBorder().neutral(),
        )
    }

    /**
     * Neutral style in Secondary mode, mapped from the secondaryNeutral tokens.
     */
    @Composable
    @ReadOnlyComposable
    private fun getSecondaryNeutral(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().secondaryNeutral(),
            contentColor = defaultColors.content().secondaryNeutral(),
            subtitleColor = defaultColors.content().secondaryNeutralSubtitle(),
            pressedContentColor = defaultColors.content().secondaryNeutralPressed(),
            pressedSubtitleColor = defaultColors.content().secondaryNeutralSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().secondaryNeutral(),
            disabledContentColor = defaultColors.disabledContent().secondaryNeutral(),
            loaderBackgroundColor = defaultColors.loader().background().secondaryNeutral(),
            loaderContentColor = defaultColors.loader().content().secondaryNeutral(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().secondaryNeutral(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().secondaryNeutral(),
            focusedBorderColor = defaultColors.focusedBorder().neutral(),
        )
    }

    /**
     * Neutral style in Tertiary mode, mapped from the tertiaryNeutral tokens with the neutral
     * focus border.
     */
    @Composable
    @ReadOnlyComposable
    private fun getTertiaryNeutral(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().tertiaryNeutral(),
            contentColor = defaultColors.content().tertiaryNeutral(),
            subtitleColor = defaultColors.content().tertiaryNeutralSubtitle(),
            pressedContentColor = defaultColors.content().tertiaryNeutralPressed(),
            pressedSubtitleColor = defaultColors.content().tertiaryNeutralSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().tertiaryNeutral(),
            disabledContentColor = defaultColors.disabledContent().tertiaryNeutral(),
            loaderBackgroundColor = defaultColors.loader().background().tertiaryNeutral(),
            loaderContentColor = defaultColors.loader().content().tertiaryNeutral(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().tertiaryNeutral(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().tertiaryNeutral(),
            focusedBorderColor = defaultColors.focusedBorder().neutral(),
        )
    }

    /**
     * Contrast style in Primary mode from the primaryContrast tokens; all contrast modes share the
     * contrast focus border.
     */
    @Composable
    @ReadOnlyComposable
    private fun getPrimaryContrast(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().primaryContrast(),
            contentColor = defaultColors.content().primaryContrast(),
            subtitleColor = defaultColors.content().primaryContrastSubtitle(),
            pressedContentColor = defaultColors.content().primaryContrastPressed(),
            pressedSubtitleColor = defaultColors.content().primaryContrastSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().primaryContrast(),
            disabledContentColor = defaultColors.disabledContent().primaryContrast(),
            loaderBackgroundColor = defaultColors.loader().background().primaryContrast(),
            loaderContentColor = defaultColors.loader().content().primaryContrast(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().primaryContrast(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().primaryContrast(),
            focusedBorderColor = defaultColors.focusedBorder().contrast(),
        )
    }

    /**
     * Contrast style in Secondary mode, mapped from the secondaryContrast tokens.
     */
    @Composable
    @ReadOnlyComposable
    private fun getSecondaryContrast(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().secondaryContrast(),
            contentColor = defaultColors.content().secondaryContrast(),
            subtitleColor = defaultColors.content().secondaryContrastSubtitle(),
            pressedContentColor = defaultColors.content().secondaryContrastPressed(),
            pressedSubtitleColor = defaultColors.content().secondaryContrastSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().secondaryContrast(),
            disabledContentColor = defaultColors.disabledContent().secondaryContrast(),
            loaderBackgroundColor = defaultColors.loader().background().secondaryContrast(),
            loaderContentColor = defaultColors.loader().content().secondaryContrast(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().secondaryContrast(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().secondaryContrast(),
            focusedBorderColor = defaultColors.focusedBorder().contrast(),
        )
    }

    /**
     * Contrast style in Tertiary mode, mapped from the tertiaryContrast tokens with the contrast
     * focus border.
     */
    @Composable
    @ReadOnlyComposable
    private fun getTertiaryContrast(): ButtonColors {
        val defaultColors = AlrorixTheme.colors().components().button()
        return ButtonColors(
            backgroundColor = defaultColors.background().tertiaryContrast(),
            contentColor = defaultColors.content().tertiaryContrast(),
            subtitleColor = defaultColors.content().tertiaryContrastSubtitle(),
            pressedContentColor = defaultColors.content().tertiaryContrastPressed(),
            pressedSubtitleColor = defaultColors.content().tertiaryContrastSubtitlePressed(),
            disabledBackgroundColor = defaultColors.disabledBackground().tertiaryContrast(),
            disabledContentColor = defaultColors.disabledContent().tertiaryContrast(),
            loaderBackgroundColor = defaultColors.loader().background().tertiaryContrast(),
            loaderContentColor = defaultColors.loader().content().tertiaryContrast(),
            loaderPressedBackgroundColor = defaultColors.loaderPressedBackground().tertiaryContrast(),
            loaderPressedContentColor = defaultColors.loaderPressedContent().tertiaryContrast(),
            focusedBorderColor = defaultColors.focusedBorder().contrast(),
        )
    }

    /**
     * Resolves the colour set by style first, then by mode, giving one of five times three
     * palettes. Example: Style.Negative with Mode.Tertiary yields getTertiaryNegative(). Both
     * whens are exhaustive without else, so a new Style or Mode constant will not compile until a
     * palette is wired in. Each call builds a new ButtonColors. getBackgroundAnimationSpec's
     * remember(colors) keeps its lambda only while the new instance equals the previous one.
     */
    @Composable
    fun getColorsFromSpec(spec: ButtonSpec): ButtonColors {
        return when (spec.style) {
            ButtonSpec.Style.Neutral -> {
                when (spec.mode) {
                    ButtonSpec.Mode.Primary -> getPrimaryNeutral()
                    ButtonSpec.Mode.Secondary -> getSecondaryNeutral()
                    ButtonSpec.Mode.Tertiary -> getTertiaryNeutral()
                }
            }
            ButtonSpec.Style.Accent -> {
                when (spec.mode) {
                    ButtonSpec.Mode.Primary -> getPrimaryAccent()
                    ButtonSpec.Mode.Secondary -> getSecondaryAccent()
                    ButtonSpec.Mode.Tertiary -> getTertiaryAccent()
                }
            }
            ButtonSpec.Style.Positive -> {
                when (spec.mode) {
                    ButtonSpec.Mode.Primary -> getPrimaryPositive()
                    ButtonSpec.Mode.Secondary -> getSecondaryPositive()
                    ButtonSpec.Mode.Tertiary -> getTertiaryPositive()
                }
            }
            ButtonSpec.Style.Negative -> {
                when (spec.mode) {
                    ButtonSpec.Mode.Primary -> getPrimaryNegative()
                    ButtonSpec.Mode.Secondary -> getSecondaryNegative()
                    ButtonSpec.Mode.Tertiary -> getTertiaryNegative()
                }
            }
            ButtonSpec.Style.Contrast -> {
                when (spec.mode) {
                    ButtonSpec.Mode.Primary -> getPrimaryContrast()
                    ButtonSpec.Mode.Secondary -> getSecondaryContrast()
                    ButtonSpec.Mode.Tertiary -> getTertiaryContrast()
                }
            }
        }
    }
}
