/*
 * Tags a node with its component type, either as a modifier or from inside an existing semantics
 * block; both paths write the same SemanticsKeys.componentType entry.
 */
package ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.models.SemanticsComponentType
import semantics.SemanticsKeys

/**
 * Appends one new semantics element to the receiver chain, so modifiers already in the chain keep
 * their effect.
 */
internal fun Modifier.semanticsComponentType(semanticsComponentType: SemanticsComponentType): Modifier = semantics {
    setComponentType(semanticsComponentType)
}

public fun SemanticsPropertyReceiver.setComponentType(type: SemanticsComponentType) {
    this[SemanticsKeys.componentType] = type
}

/**
 * The component's type as a semantics property, for use inside a semantics block.
 */
@set:JvmName("setComponentTypeProperty")
var SemanticsPropertyReceiver.componentType: SemanticsComponentType by SemanticsKeys.componentType
