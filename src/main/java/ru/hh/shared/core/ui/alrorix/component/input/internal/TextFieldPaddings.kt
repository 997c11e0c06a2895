package ru.hh.shared.core.ui.alrorix.component.input.internal

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * The gaps inside an input of one size: around the inner text field, around its label, at its
 * ends, and the focused border's width.
 */
@Immutable
data class TextFieldPaddings(
    val innerTextFieldPadding: Dp,
    val labelPaddingEnd: Dp,
    val labelPaddingStart: Dp,
    val labelPaddingBottom: Dp,
    val endLabelPadding: Dp,
    val startEndLabelPadding: Dp,
    val endPadding: Dp,
    val startPadding: Dp,
    val bottomPadding: Dp,
    val focusedBorderWidth: Dp,
)
