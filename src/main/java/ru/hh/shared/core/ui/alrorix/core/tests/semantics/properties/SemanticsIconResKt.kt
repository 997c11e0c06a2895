/*
 * Stores the icon's Int resource id in a node's semantics under the iconRes key.
 */
package ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsKeys

public fun SemanticsPropertyReceiver.setIconRes(iconRes: Int) {
    this[SemanticsKeys.iconRes] = iconRes
}
