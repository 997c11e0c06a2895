/*
 * Collects the fixed sizes, paddings, text styles and theme colors that the input component reads,
 * in one stateless object. The two animation specs capture an InputColors and resolve the
 * background color, stroke color and stroke width for each ComponentInteractionState through
 * lambdas, so the values follow the state while it animates. Colors and text styles read the theme
 * and must be built inside composition. Paddings, heights and touch targets are chosen by matching
 * the InputSize of the spec or of the argument.
 */
package ru.hh.shared.core.ui.alrorix.component.input.internal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import animation.AnimatedColorSpec
import animation.BorderAnimationSpec

import inputspec.BaseInputSpec

import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSizeChecks
import ru.hh.shared.core.ui.alrorix.component.internal.textfield.TextFieldStyle
import ru.hh.shared.core.ui.alrorix.core.extensions.toCornerShape
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState
import ru.hh.shared.core.ui.alrorix.core.modifiers.touch.TouchTargetModifier
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius

/**
 * Default values and utility functions for Input components.
 *
 * Provides consistent styling and layout defaults for input fields, including colors,
 * dimensions, typography, and animation specifications.
 */
@Suppress("MagicNumber")
@Stable
internal object InputDefaults {
    /**
     * The unfocused stroke is drawn at half this width, while BaseBorderWidth exposes the full
     * 2.dp.
     */
    private val BASE_BORDER_WIDTH = 2.dp
    val TEXT_SIZE = 24.sp
    private val HORIZONTAL_SPACING = 4.dp
    /**
     * Evaluated once, when the object is first accessed, and then reused by every textFieldStyle
     * read.
     */
    private val INNER_TEXT_FIELD_STYLE = AlrorixTheme.staticTypography().textField()
    private val CURRENT_SHAPE = AlrorixBaseBorderRadius.Static300.toCornerShape()
    private val FOCUSED_BORDER_WIDTH = 2.dp

    /**
     * Focused and InvalidFocused get FOCUSED_BORDER_WIDTH (2.dp). Every other state gets 2.dp / 2
     * = 1.dp, so focusing doubles the stroke width.
     */
    private fun borderWidthFor(transition: ComponentInteractionState): Dp =
        when (transition) {
            ComponentInteractionState.InvalidFocused,
            ComponentInteractionState.Focused,
            -> FOCUSED_BORDER_WIDTH

            else -> BASE_BORDER_WIDTH / 2
        }

    /**
     * The resolver keeps a reference to the given colors, so the background is looked up from that
     * instance each time the state changes; the key string names the animated value.
     */
    fun getBackgroundAnimationSpec(colors: InputColors): AnimatedColorSpec =
        AnimatedColorSpec(
            key = "InputBackgroundColor",
            shape = CURRENT_SHAPE,
            stateColorResolver = { colors.getBackgroundColor(it) },
        )

    /**
     * Color and width are separate animated values with their own keys and share the background's
     * shape; the width comes from borderWidthFor rather than from colors.
     */
    fun getBorderAnimationSpec(colors: InputColors): BorderAnimationSpec =
        BorderAnimationSpec(
            colorKey = "InputBorderColor",
            widthKey = "InputBorderWidth",
            shape = CURRENT_SHAPE,
            colorResolver = { colors.getStrokeColor(it) },
            widthResolver = { borderWidthFor(it) },
        )
    /**
     * This is Composable because it reads AlrorixTheme.colors(), so it must be called from
     * composition. Each call builds a new InputColors.
     */
    @Composable
    fun getColorsFromSpec(): InputColors {
        val colors = AlrorixTheme.colors()
        val input = colors.components().textInput()
        // Icon colors come from the general icon palette, not the text input tokens: secondary at
        // rest, primary when focused, negative when invalid.
        val icons = colors.icon
        // The hint colors are filled from the text input's limit tokens.
        return InputColors(
            cursor = colors.cursorColors().cursor(),
            background = input.background().normal(),
            backgroundInvalid = input.backgroundState().invalid(),
            backgroundFocused = input.backgroundState().focused(),
            backgroundDisabled = input.backgroundState().disabled(),
            stroke = input.stroke().normal(),
            strokeInvalid = input.strokeState().invalid(),
            strokeFocused = input.strokeState().focused(),
            strokeDisabled = input.strokeState().disabled(),
            content = input.text().content(),
            contentInvalid = input.textState().contentInvalid(),
            contentFocused = input.textState().contentFocused(),
            contentDisabled = input.textState().contentDisabled(),
            placeholder = input.text().placeholder(),
            placeholderInvalid = input.textState().placeholderInvalid(),
            placeholderFocused = input.textState().placeholderFocused(),
            placeholderDisabled = input.textState().placeholderDisabled(),
            label = input.text().label(),
            labelInvalid = input.textState().labelInvalid(),
            labelFocused = input.textState().labelFocused(),
            labelDisabled = input.textState().labelDisabled(),
            hint = input.text().limit(),
            hintFocused = input.textState().limitFocused(),
            hintInvalid = input.textState().limitInvalid(),
            hintDisabled = input.textState().limitDisabled(),
            icon = icons.secondary,
            iconFocused = icons.primary,
            iconInvalid = icons.negative,
            iconDisabled = icons.disabled,
        )
    }

    /**
     * Medium always gets start 16.dp and 12.dp on the other sides. Large gets 16.dp on all sides,
     * unless it has two lines and a placeholder.
     */
    fun getPaddingValues(
        spec: BaseInputSpec,
        hasPlaceholder: Boolean,
    ): PaddingValues =
        when (val size = spec.size) {
            is InputSize.Medium -> {
                PaddingValues(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
            }

            is InputSize.Large -> {
                when {
                    // A two-line Large input with a placeholder narrows the vertical padding to
                    // 8.dp, for example 16.dp left and right with 8.dp top and bottom. Without a
                    // placeholder it keeps 16.dp all round.
                    InputSizeChecks.hasTwoLines(size) && hasPlaceholder -> PaddingValues(horizontal = 16.dp, vertical = 8.dp)
                    else -> PaddingValues(16.dp)
                }
            }
        }

    /**
     * Returns the full 2.dp, even though borderWidthFor draws resting states at 1.dp.
     */
    val BaseBorderWidth: Dp
        get() = BASE_BORDER_WIDTH

    /**
     * Each read builds a new TextFieldStyle. The label, placeholder and string placeholder all use
     * the label style, and placeholderAlpha is fixed at 0f.
     */
    val textFieldStyle: TextFieldStyle
        get() {
            val textStyle = INNER_TEXT_FIELD_STYLE
            return TextFieldStyle(
                textStyle = textStyle.text(),
                labelStyle = textStyle.label(),
                placeholderStyle = textStyle.label(),
                stringPlaceholderStyle = textStyle.label(),
                placeholderAlpha = 0f,
            )
        }

    /**
     * Large differs from Medium only in endLabelPadding, startEndLabelPadding and startPadding
     * (16.dp instead of 12.dp). Both sizes pass FOCUSED_BORDER_WIDTH along.
     */
    fun getTextFieldPaddings(spec: BaseInputSpec): TextFieldPaddings =
        when (spec.size) {
            is InputSize.Medium ->
                TextFieldPaddings(
                    innerTextFieldPadding = 16.dp,
                    labelPaddingEnd = 8.dp,
                    labelPaddingStart = 8.dp,
                    labelPaddingBottom = 12.dp,
                    endLabelPadding = 12.dp,
                    startEndLabelPadding = 12.dp,
                    endPadding = 12.dp,
                    startPadding = 12.dp,
                    bottomPadding = 12.dp,
                    focusedBorderWidth = FOCUSED_BORDER_WIDTH,
                )

            is InputSize.Large ->
                TextFieldPaddings(
                    innerTextFieldPadding = 16.dp,
                    labelPaddingEnd = 8.dp,
                    labelPaddingStart = 8.dp,
                    labelPaddingBottom = 12.dp,
                    endLabelPadding = 16.dp,
                    startEndLabelPadding = 16.dp,
                    endPadding = 12.dp,
                    startPadding = 16.dp,
                    bottomPadding = 12.dp,
                    focusedBorderWidth = FOCUSED_BORDER_WIDTH,
                )
        }

    /**
     * The height is fixed by size: Large is 56.dp and Medium is 48.dp.
     */
    @Stable
    fun getInputHeight(size: InputSize): Dp =
        when (size) {
            is InputSize.Large -> 56.dp
            is InputSize.Medium -> 48.dp
        }

    /**
     * Both sizes currently get the same 8.dp touch target extension. The when is an expression, so
     * every InputSize case must be matched for it to compile.
     */
    fun getTouchModifier(size: InputSize): TouchTargetModifier =
        when (size) {
            is InputSize.Large,
            is InputSize.Medium,
            -> TouchTargetModifier(8.dp)
        }

    /**
     * The value and the empty field's placeholder share the paragraph style; the labels and the
     * hint share the label style.
     */
    @Composable
    fun getTextStyles(): InputTextStyles {
        // Each call converts the typography tokens again, so the value and placeholder get equal
        // but separate TextStyle instances, and so do the two labels and the hint.
        return InputTextStyles(
            value = AlrorixTextTypography.ParagraphRegular2.toTextStyle(),
            emptyValuePlaceholder = AlrorixTextTypography.ParagraphRegular2.toTextStyle(),
            labelStart = AlrorixTextTypography.LabelRegular3.toTextStyle(),
            labelEnd = AlrorixTextTypography.LabelRegular3.toTextStyle(),
            hint = AlrorixTextTypography.LabelRegular3.toTextStyle(),
        )
    }

    /**
     * Exposes the private 4.dp constant.
     */
    val HorizontalSpacing: Dp
        get() = HORIZONTAL_SPACING
}
