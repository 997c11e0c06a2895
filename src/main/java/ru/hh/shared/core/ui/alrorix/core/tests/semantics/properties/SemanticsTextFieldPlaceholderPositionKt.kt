/*
 * Records where a text field's placeholder sits, either as a modifier or from inside a semantics
 * block; both paths write SemanticsKeys.textFieldHintPosition.
 */
package ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.models.TextFieldPlaceholderPosition
import semantics.SemanticsKeys

/**
 * Appends one semantics element to the receiver chain, so earlier modifiers keep their effect.
 */
internal fun Modifier.semanticsTextFieldPlaceholderPosition(
    textFieldPlaceholderPosition: TextFieldPlaceholderPosition
): Modifier = semantics {
    setTextFieldPlaceholderPosition(textFieldPlaceholderPosition)
}

public fun SemanticsPropertyReceiver.setTextFieldPlaceholderPosition(textFieldPlaceholderPosition: TextFieldPlaceholderPosition) {
    this[SemanticsKeys.textFieldHintPosition] = textFieldPlaceholderPosition
}
