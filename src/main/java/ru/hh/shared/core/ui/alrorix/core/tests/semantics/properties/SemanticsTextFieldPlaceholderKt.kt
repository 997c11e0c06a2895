package ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsKeys

internal fun SemanticsPropertyReceiver.setTextFieldPlaceholder(text: String) {
    // Only the text goes here. Its position has a separate key.
    this[SemanticsKeys.textFieldPlaceholder] = text
}

/**
 * The field's placeholder text as a semantics property, for use inside a semantics block.
 */
@set:JvmName("setTextFieldPlaceholderProperty")
var SemanticsPropertyReceiver.textFieldPlaceholder: String by SemanticsKeys.textFieldPlaceholder
