/*
 * Holds one fixed color for each part of an input field (cursor, background, stroke, content,
 * placeholder, label, hint and icon) and, for most parts, one per state, then picks among them.
 * There are two ways to pick. The plain getters switch on a ComponentInteractionState value. The
 * composable methods take enabled and invalid flags plus an optional InteractionSource, read focus
 * from that source and return the chosen color wrapped in a State. Value equality over all 29
 * colors lets two palettes built from the same colors compare equal.
 */
package ru.hh.shared.core.ui.alrorix.component.input.internal

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.component.internal.textfield.InteractiveTextFieldColors
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState

@Immutable
internal class InputColors(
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

    private val hint: Color,
    private val hintFocused: Color,
    private val hintInvalid: Color,
    private val hintDisabled: Color,

    private val icon: Color,
    private val iconFocused: Color,
    private val iconInvalid: Color,
    private val iconDisabled: Color,
) : InteractiveTextFieldColors {

    /**
     * The cursor is the only part whose color does not depend on state.
     */
    fun getCursorColor(): Color = cursor

    /**
     * Disabled wins first. InvalidFocused shares backgroundFocused with Focused, so an invalid
     * field that gains focus takes the focused fill, while getStrokeColor keeps the invalid
     * outline for it.
     */
    fun getBackgroundColor(state: ComponentInteractionState): Color = when (state) {
        ComponentInteractionState.Disabled -> backgroundDisabled
        ComponentInteractionState.Focused,
        ComponentInteractionState.InvalidFocused,
        -> backgroundFocused
        // InvalidHovered shares the invalid fill with Invalid. Any state not named in this when
        // falls through to the plain background.
        ComponentInteractionState.Invalid,
        ComponentInteractionState.InvalidHovered,
        -> backgroundInvalid
        else -> background
    }

    /**
     * All three invalid variants map to strokeInvalid, so here an invalid outline takes priority
     * over focus. For InvalidFocused this is the reverse of the background choice.
     */
    fun getStrokeColor(state: ComponentInteractionState): Color = when (state) {
        ComponentInteractionState.Disabled -> strokeDisabled
        ComponentInteractionState.Focused -> strokeFocused
        ComponentInteractionState.Invalid,
        ComponentInteractionState.InvalidFocused,
        ComponentInteractionState.InvalidHovered,
        -> strokeInvalid
        else -> stroke
    }

    /**
     * The order of the when branches sets the priority: disabled, then focused, then invalid, then
     * default. For example, an enabled, focused and invalid field gets contentFocused, not
     * contentInvalid.
     */
    @Composable
    fun textColor(
        enabled: Boolean,
        isInvalid: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> {
        // Reading the focus state during composition subscribes this call to focus changes, so a
        // focus gain or loss recomposes it and picks again. It must run inside a composable.
        val focused by interactionSource.collectIsFocusedAsState()
        // rememberUpdatedState keeps one State object across recompositions and writes the newly
        // picked color into it each time, so a holder of the returned State always sees the latest
        // pick.
        return rememberUpdatedState(
            when {
                !enabled -> contentDisabled
                focused -> contentFocused
                isInvalid -> contentInvalid
                else -> content
            }
        )
    }

    /**
     * This uses the same priority as textColor: disabled, then focused, then invalid, then the
     * default placeholder.
     */
    @Composable
    override fun placeholderColor(
        enabled: Boolean,
        isInvalid: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> {
        val isFocused = interactionSource.collectIsFocusedAsState().value
        return rememberUpdatedState(
            when {
                !enabled -> placeholderDisabled
                isFocused -> placeholderFocused
                isInvalid -> placeholderInvalid
                else -> placeholder
            }
        )
    }

    /**
     * The activated flag changes the order. Focus only wins while not activated, and invalid is
     * checked before activated. Example: enabled, focused, activated and not invalid gives
     * placeholder. The same with invalid set gives labelInvalid.
     */
    @Composable
    override fun labelColor(
        enabled: Boolean,
        isInvalid: Boolean,
        activated: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> {
        val isFocused = interactionSource.collectIsFocusedAsState().value
        return rememberUpdatedState(
            when {
                !enabled -> labelDisabled
                // Once activated, focus no longer selects labelFocused. The flow falls through to
                // the invalid and activated checks.
                isFocused && !activated -> labelFocused
                isInvalid -> labelInvalid
                // An activated, valid label takes the placeholder color, not any of the label
                // colors.
                activated -> placeholder
                else -> label
            }
        )
    }

    /**
     * The priority is disabled, then focused, then invalid, then the default hint, in the same
     * order as text and placeholder.
     */
    @Composable
    override fun trailingHintColor(
        enabled: Boolean,
        isInvalid: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> {
        val isFocused = interactionSource.collectIsFocusedAsState().value
        return rememberUpdatedState(
            when {
                !enabled -> hintDisabled
                isFocused -> hintFocused
                isInvalid -> hintInvalid
                else -> hint
            }
        )
    }

    /**
     * This overload has no InteractionSource, so focus plays no part and hintFocused is never
     * chosen here. The priority is disabled, then invalid, then hint.
     */
    @Composable
    override fun trailingHintColor(
        enabled: Boolean,
        isInvalid: Boolean,
    ): State<Color> =
        rememberUpdatedState(
            when {
                enabled.not() -> hintDisabled
                isInvalid -> hintInvalid
                else -> hint
            }
        )

    /**
     * isInvalid does not affect the result here, so iconInvalid is never chosen for the leading
     * icon. Only disabled and focused change it. An enabled, focused, invalid field gets
     * iconFocused.
     */
    @Composable
    override fun leadingIconColor(
        enabled: Boolean,
        isInvalid: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> {
        val isFocused = interactionSource.collectIsFocusedAsState().value
        return rememberUpdatedState(
            when {
                !enabled -> iconDisabled
                isFocused -> iconFocused
                else -> icon
            }
        )
    }

    /**
     * Unlike the leading icon, the trailing icon also reacts to invalid, after disabled and
     * focused.
     */
    @Composable
    override fun trailingIconColor(
        enabled: Boolean,
        isInvalid: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> {
        val isFocused = interactionSource.collectIsFocusedAsState().value
        return rememberUpdatedState(
            when {
                !enabled -> iconDisabled
                isFocused -> iconFocused
                isInvalid -> iconInvalid
                else -> icon
            }
        )
    }

    /**
     * This overload has no InteractionSource, and invalid is not checked, so only enabled decides
     * between iconDisabled and icon.
     */
    @Composable
    override fun leadingIconColor(
        enabled: Boolean,
        isInvalid: Boolean,
    ): State<Color> = rememberUpdatedState(
        when {
            !enabled -> iconDisabled
            else -> icon
        }
    )

    /**
     * This overload has no focus input. The priority is disabled, then invalid, then icon.
     */
    @Composable
    override fun trailingIconColor(
        enabled: Boolean,
        isInvalid: Boolean,
    ): State<Color> = rememberUpdatedState(
        when {
            !enabled -> iconDisabled
            isInvalid -> iconInvalid
            else -> icon
        }
    )

    /**
     * Compares all 29 colors one by one and stops at the first mismatch. The class is final, so
     * the is check admits only InputColors instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputColors) return false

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
        if (hint != other.hint) return false
        if (hintFocused != other.hintFocused) return false
        if (hintInvalid != other.hintInvalid) return false
        if (hintDisabled != other.hintDisabled) return false
        if (icon != other.icon) return false
        if (iconFocused != other.iconFocused) return false
        if (iconInvalid != other.iconInvalid) return false
        if (iconDisabled != other.iconDisabled) return false

        return true
    }

    /**
     * Folds the same 29 colors, in the same order as equals, using the usual multiply-by-31
     * scheme, so equal palettes hash equally. Any added color must be added to equals, hashCode
     * and toString together.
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
        result = 31 * result + hint.hashCode()
        result = 31 * result + hintFocused.hashCode()
        result = 31 * result + hintInvalid.hashCode()
        result = 31 * result + hintDisabled.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + iconFocused.hashCode()
        result = 31 * result + iconInvalid.hashCode()
        result = 31 * result + iconDisabled.hashCode()

        return result
    }

    /**
     * Lists every field by name, in constructor order, grouped by part.
     */
    override fun toString(): String = "InputColors(" +
        "cursor=$cursor, " +
        "background=$background, backgroundInvalid=$backgroundInvalid, " +
        "backgroundFocused=$backgroundFocused, backgroundDisabled=$backgroundDisabled, " +
        "stroke=$stroke, strokeInvalid=$strokeInvalid, " +
        "strokeFocused=$strokeFocused, strokeDisabled=$strokeDisabled, " +
        "content=$content, contentInvalid=$contentInvalid, " +
        "contentFocused=$contentFocused, contentDisabled=$contentDisabled, " +
        "placeholder=$placeholder, placeholderInvalid=$placeholderInvalid, " +
        "placeholderFocused=$placeholderFocused, placeholderDisabled=$placeholderDisabled, " +
        "label=$label, labelInvalid=$labelInvalid, " +
        "labelFocused=$labelFocused, labelDisabled=$labelDisabled, " +
        "hint=$hint, hintFocused=$hintFocused, " +
        "hintInvalid=$hintInvalid, hintDisabled=$hintDisabled, " +
        "icon=$icon, iconFocused=$iconFocused, " +
        "iconInvalid=$iconInvalid, iconDisabled=$iconDisabled" +
        ")"
}
