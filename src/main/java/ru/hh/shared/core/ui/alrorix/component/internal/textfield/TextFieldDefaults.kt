package ru.hh.shared.core.ui.alrorix.component.internal.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import ru.hh.shared.core.ui.alrorix.component.input.internal.TextFieldPaddings

/**
 * The decoration of the design system's text fields around their inner text field.
 */
internal object TextFieldDefaults {

    /**
     * Lays out a field in one row: the leading icon, the text, the trailing hint and icon. The
     * placeholder stands in place of an empty field at rest and above the text otherwise; a compact
     * field's label shows while it is empty. At rest, the value is drawn by valueText (shortened
     * with an ellipsis) over the hidden inner text field. An invalid field tells its error to
     * accessibility.
     */
    @Composable
    fun DecorationBox(
        value: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        isError: Boolean,
        errorText: String,
        errorLabel: String,
        label: (@Composable () -> Unit)?,
        valueText: @Composable (String) -> Unit,
        placeholder: (@Composable () -> Unit)?,
        leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        hint: (@Composable () -> Unit)?,
        colors: InteractiveTextFieldColors,
        textStyles: TextFieldTextStyles,
        sizes: TextFieldPaddings,
        insets: Dp,
        contentPadding: PaddingValues,
    ) {
        val focused by interactionSource.collectIsFocusedAsState()
        val empty = value.isEmpty()
        val transformedText = remember(value, visualTransformation) {
            visualTransformation.filter(AnnotatedString(value)).text.text
        }
        Row(
            modifier = Modifier
                .padding(insets)
                .padding(contentPadding)
                .semantics { if (isError) error("$errorLabel: $errorText") },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (leadingIcon != null) {
                leadingIcon()
                Spacer(Modifier.width(sizes.startEndLabelPadding))
            }
            Column(Modifier.weight(1f)) {
                if (placeholder != null && (!empty || focused)) placeholder()
                Box {
                    if (empty) {
                        if (!focused) placeholder?.invoke()
                        label?.invoke()
                    }
                    Box(Modifier.alpha(if (focused || empty) 1f else 0f)) { innerTextField() }
                    if (!focused && !empty) valueText(transformedText)
                }
            }
            if (hint != null) {
                Spacer(Modifier.width(sizes.labelPaddingStart))
                hint()
            }
            trailingIcon?.invoke()
        }
    }
}
