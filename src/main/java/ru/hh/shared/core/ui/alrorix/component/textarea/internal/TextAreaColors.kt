/*
 * Holds the full set of text area colors and picks one for each visual state. Background and
 * stroke are chosen from a ComponentInteractionState the caller passes in. Text, label,
 * placeholder and limit colors are composable: each one collects focus from an InteractionSource,
 * chooses a color from the enabled, invalid and focus flags, and wraps the result with
 * rememberUpdatedState. The companion getter builds the default set from AlrorixTheme.colors, and
 * the hand-written equals, hashCode and toString cover all 25 colors.
 */
package ru.hh.shared.core.ui.alrorix.component.textarea.internal

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState.Disabled
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState.Focused
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState.Invalid
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState.InvalidFocused
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState.InvalidHovered
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

@Immutable
internal class TextAreaColors(
    private val cursor: Color,
    private val background: Color,
    private val backgroundInvalid: Color,
    private val backgroundFocused: Color,
    private val backgroundDisabled: Color,
    private val stroke: Color,
    private val strokeInvalid: Color,
    private val strokeFocused: Color,
    private val strokeDisabled: Color,
    private val content: Color,
    private val contentInvalid: Color,
    private val contentFocused: Color,
    private val contentDisabled: Color,
    private val placeholder: Color,
    private val placeholderInvalid: Color,
    private val placeholderFocused: Color,
    private val placeholderDisabled: Color,
    private val label: Color,
    private val labelInvalid: Color,
    private val labelFocused: Color,
    private val labelDisabled: Color,
    private val limit: Color,
    private val limitFocused: Color,
    private val limitInvalid: Color,
    private val limitDisabled: Color,
) : TextAreaColorScheme {

    /**
     * Focus takes priority over invalid for the background. Focused and InvalidFocused both give
     * backgroundFocused, while Invalid and InvalidHovered give backgroundInvalid. Any state not
     * listed here, including Hovered-like states without an invalid flag, falls through to the
     * plain background.
     */
    fun backgroundColor(state: ComponentInteractionState): Color = when (state) {
        Disabled -> backgroundDisabled
        InvalidFocused, Focused -> backgroundFocused
        InvalidHovered, Invalid -> backgroundInvalid
        else -> background
    }

    /**
     * The stroke uses a different priority from the background. InvalidFocused gets strokeInvalid
     * rather than strokeFocused, so an invalid area that has focus shows the focused background
     * with the invalid border.
     */
    fun strokeColor(state: ComponentInteractionState): Color = when (state) {
        Disabled -> strokeDisabled
        Focused -> strokeFocused
        InvalidFocused, InvalidHovered, Invalid -> strokeInvalid
        else -> stroke
    }

    /**
     * The cursor has a single color that does not depend on state.
     */
    fun cursorColor() = cursor

    /**
     * The checks run in order: disabled first, then focus, then invalid. For example,
     * enabled=true, focused=true and isInvalid=true gives contentFocused, not contentInvalid.
     */
    @Composable
    fun textColor(
        enabled: Boolean,
        isInvalid: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> {
        // The focus flag is a State read through delegation, so this composable recomposes
        // whenever the interaction source gains or loses focus.
        val focused by interactionSource.collectIsFocusedAsState()
        // rememberUpdatedState keeps returning the same State object across recompositions and
        // only updates its value. Readers of that State therefore see the new color without
        // receiving a new object.
        return rememberUpdatedState(
            when {
                !enabled -> contentDisabled
                focused -> contentFocused
                isInvalid -> contentInvalid
                else -> content
            },
        )
    }

    /**
     * The label uses the same priority as the text color: disabled, then focused, then invalid,
     * then normal.
     */
    @Composable
    override fun labelColor(
        enabled: Boolean,
        isInvalid: Boolean,
        isActive: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> {
        val focus by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            when {
                !enabled -> labelDisabled
                focus -> labelFocused
                isInvalid -> labelInvalid
                else -> label
            },
        )
    }

    /**
     * This method, and the leading and trailing icon methods below it, return Color.Unspecified
     * for every combination of enabled and isInvalid. The text area therefore defines no colors of
     * its own for hints or icons.
     */
    @Composable
    override fun trailingHintColor(
        enabled: Boolean,
        isInvalid: Boolean,
    ): State<Color> {
        return rememberUpdatedState(Color.Unspecified)
    }

    @Composable
    override fun leadingIconColor(
        enabled: Boolean,
        isInvalid: Boolean,
    ): State<Color> {
        return rememberUpdatedState(Color.Unspecified)
    }

    @Composable
    override fun trailingIconColor(
        enabled: Boolean,
        isInvalid: Boolean,
    ): State<Color> {
        return rememberUpdatedState(Color.Unspecified)
    }

    /**
     * The placeholder follows the same disabled, focused, invalid priority as the text and label
     * colors.
     */
    @Composable
    override fun placeholderColor(
        enabled: Boolean,
        isInvalid: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> {
        val focus by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            when {
                !enabled -> placeholderDisabled
                focus -> placeholderFocused
                isInvalid -> placeholderInvalid
                else -> placeholder
            },
        )
    }

    /**
     * Returns true for the same instance, and false for any other type. Otherwise it compares all
     * 25 colors one by one. Any color added to the constructor must also be added here and in
     * hashCode, or equal-looking schemes will compare as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextAreaColors) return false

        if (cursor != other.cursor) return false
        if (background != other.background) return false
        if (backgroundInvalid != other.backgroundInvalid) return false
        if (backgroundFocused != other.backgroundFocused) return false
        if (backgroundDisabled != other.backgroundDisabled) return false
        if (stroke != other.stroke) return false
        if (strokeInvalid != other.strokeInvalid) return false
        if (strokeFocused != other.strokeFocused) return false
        if (strokeDisabled != other.strokeDisabled) return false
        if (content != other.content) return false
        if (contentInvalid != other.contentInvalid) return false
        if (contentFocused != other.contentFocused) return false
        if (contentDisabled != other.contentDisabled) return false
        if (placeholder != other.placeholder) return false
        if (placeholderInvalid != other.placeholderInvalid) return false
        if (placeholderFocused != other.placeholderFocused) return false
        if (placeholderDisabled != other.placeholderDisabled) return false
        if (label != other.label) return false
        if (labelInvalid != other.labelInvalid) return false
        if (labelFocused != other.labelFocused) return false
        if (labelDisabled != other.labelDisabled) return false
        if (limit != other.limit) return false
        if (limitFocused != other.limitFocused) return false
        if (limitInvalid != other.limitInvalid) return false
        if (limitDisabled != other.limitDisabled) return false

        return true
    }

    /**
     * Folds the same 25 fields with the usual 31 multiplier, in constructor order. Because it uses
     * exactly the fields that equals compares, equal instances always produce equal hashes. Int
     * overflow simply wraps, which does not affect correctness.
     */
    override fun hashCode(): Int {
        var result = cursor.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + backgroundInvalid.hashCode()
        result = 31 * result + backgroundFocused.hashCode()
        result = 31 * result + backgroundDisabled.hashCode()
        result = 31 * result + stroke.hashCode()
        result = 31 * result + strokeInvalid.hashCode()
        result = 31 * result + strokeFocused.hashCode()
        result = 31 * result + strokeDisabled.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + contentInvalid.hashCode()
        result = 31 * result + contentFocused.hashCode()
        result = 31 * result + contentDisabled.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + placeholderInvalid.hashCode()
        result = 31 * result + placeholderFocused.hashCode()
        result = 31 * result + placeholderDisabled.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + labelInvalid.hashCode()
        result = 31 * result + labelFocused.hashCode()
        result = 31 * result + labelDisabled.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + limitFocused.hashCode()
        result = 31 * result + limitInvalid.hashCode()
        result = 31 * result + limitDisabled.hashCode()

        return result
    }

    /**
     * Prints every field by name, in constructor order.
     */
    override fun toString(): String =
        "TextAreaColors(" +
            "cursor=$cursor, " +
            "background=$background, " +
            "backgroundInvalid=$backgroundInvalid, " +
            "backgroundFocused=$backgroundFocused, " +
            "backgroundDisabled=$backgroundDisabled, " +
            "stroke=$stroke, " +
            "strokeInvalid=$strokeInvalid, " +
            "strokeFocused=$strokeFocused, " +
            "strokeDisabled=$strokeDisabled, " +
            "content=$content, " +
            "contentInvalid=$contentInvalid, " +
            "contentFocused=$contentFocused, " +
            "contentDisabled=$contentDisabled, " +
            "placeholder=$placeholder, " +
            "placeholderInvalid=$placeholderInvalid, " +
            "placeholderFocused=$placeholderFocused, " +
            "placeholderDisabled=$placeholderDisabled, " +
            "label=$label, " +
            "labelInvalid=$labelInvalid, " +
            "labelFocused=$labelFocused, " +
            "labelDisabled=$labelDisabled, " +
            "limit=$limit, " +
            "limitFocused=$limitFocused, " +
            "limitInvalid=$limitInvalid, " +
            "limitDisabled=$limitDisabled" +
            ")"

    /**
     * The limit label checks invalid before focus, which is the reverse of text, label and
     * placeholder. With enabled=true, focus=true and isInvalid=true it returns limitInvalid, while
     * the text in the same state uses contentFocused.
     */
    @Composable
    override fun limitLabelColor(
        enabled: Boolean,
        isInvalid: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> {
        val focus by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            when {
                !enabled -> limitDisabled
                isInvalid -> limitInvalid
                focus -> limitFocused
                else -> limit
            },
        )
    }

    companion object {
        @get:Composable
        @get:ReadOnlyComposable
        val DefaultTextAreaColors: TextAreaColors
            get() {
                // The palette is read once and reused for all 25 lookups.
                val colorPalette = AlrorixTheme.colors

                // The cursor comes from the palette's cursor colors. Each normal color comes from
                // the textInput group's background(), stroke() or text(). Each invalid, focused or
                // disabled variant comes from the matching backgroundState(), strokeState() or
                // textState().
                val cursor = colorPalette.cursorColors().cursor()
                val background = colorPalette.components().textInput().background().normal()
                val backgroundInvalid = colorPalette.components().textInput().backgroundState().invalid()
                val backgroundFocused = colorPalette.components().textInput().backgroundState().focused()
                val backgroundDisabled = colorPalette.components().textInput().backgroundState().disabled()
                val stroke = colorPalette.components().textInput().stroke().normal()
                val strokeInvalid = colorPalette.components().textInput().strokeState().invalid()
                val strokeFocused = colorPalette.components().textInput().strokeState().focused()
                val strokeDisabled = colorPalette.components().textInput().strokeState().disabled()
                val content = colorPalette.components().textInput().text().content()
                val contentInvalid = colorPalette.components().textInput().textState().contentInvalid()
                val contentFocused = colorPalette.components().textInput().textState().contentFocused()
                val contentDisabled = colorPalette.components().textInput().textState().contentDisabled()
                val placeholder = colorPalette.components().textInput().text().placeholder()
                val placeholderInvalid = colorPalette.components().textInput().textState().placeholderInvalid()
                val placeholderFocused = colorPalette.components().textInput().textState().placeholderFocused()
                val placeholderDisabled = colorPalette.components().textInput().textState().placeholderDisabled()
                val label = colorPalette.components().textInput().text().label()
                val labelInvalid = colorPalette.components().textInput().textState().labelInvalid()
                val labelFocused = colorPalette.components().textInput().textState().labelFocused()
                val labelDisabled = colorPalette.components().textInput().textState().labelDisabled()
                val limit = colorPalette.components().textInput().text().limit()
                val limitFocused = colorPalette.components().textInput().textState().limitFocused()
                val limitInvalid = colorPalette.components().textInput().textState().limitInvalid()
                val limitDisabled = colorPalette.components().textInput().textState().limitDisabled()

                // Named arguments are needed here because all 25 parameters have the same Color
                // type. If two were swapped when passed by position, the code would still compile
                // but would show the wrong colors.
                return TextAreaColors(
                    cursor = cursor,
                    background = background,
                    backgroundInvalid = backgroundInvalid,
                    backgroundFocused = backgroundFocused,
                    backgroundDisabled = backgroundDisabled,
                    stroke = stroke,
                    strokeInvalid = strokeInvalid,
                    strokeFocused = strokeFocused,
                    strokeDisabled = strokeDisabled,
                    content = content,
                    contentInvalid = contentInvalid,
                    contentFocused = contentFocused,
                    contentDisabled = contentDisabled,
                    placeholder = placeholder,
                    placeholderInvalid = placeholderInvalid,
                    placeholderFocused = placeholderFocused,
                    placeholderDisabled = placeholderDisabled,
                    label = label,
                    labelInvalid = labelInvalid,
                    labelFocused = labelFocused,
                    labelDisabled = labelDisabled,
                    limit = limit,
                    limitFocused = limitFocused,
                    limitInvalid = limitInvalid,
                    limitDisabled = limitDisabled,
                )
            }
    }
}
