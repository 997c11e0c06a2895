package ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsKeys

internal fun SemanticsPropertyReceiver.setTextFieldPlaceholder(text: String) {
    // Only the text goes here. Its position has a separate key.
    this[SemanticsKeys.textFieldPlaceholder] = text
}
