package ru.hh.shared.core.ui.compose_semantics.properties

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/**
 * Position of an item in its list, for tests that look items up.
 */
val ListItemIndex = SemanticsPropertyKey<Int>("ListItemIndex")

/**
 * How many items a list holds, for tests.
 */
val ListLength = SemanticsPropertyKey<Int>("ListLength")

fun Modifier.listItemIndex(index: Int): Modifier = semantics { this[ListItemIndex] = index }

fun SemanticsPropertyReceiver.setListLength(length: Int) {
    this[ListLength] = length
}

fun Modifier.semanticsListLength(length: Int): Modifier = semantics { setListLength(length) }

/**
 * Sets how many items this list holds, from within its semantics block.
 */
fun SemanticsPropertyReceiver.semanticsListLength(length: Int) = setListLength(length)
