/*
 * Stores an icon's tint in a node's semantics; a null color is written as the value rather than
 * skipped.
 */
package ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsKeys

internal fun SemanticsPropertyReceiver.setIconTint(color: Color?) {
    this[SemanticsKeys.iconTint] = color
}
