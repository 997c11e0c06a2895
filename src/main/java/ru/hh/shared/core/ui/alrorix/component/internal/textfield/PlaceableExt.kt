package ru.hh.shared.core.ui.alrorix.component.internal.textfield

import androidx.compose.ui.layout.Placeable

/**
 * The width of a slot that may be empty.
 */
fun Placeable?.widthOrZero(): Int = this?.width ?: 0
