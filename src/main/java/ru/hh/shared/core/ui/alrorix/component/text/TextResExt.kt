package ru.hh.shared.core.ui.alrorix.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * A ready string that is empty; a text from resources counts as present.
 */
fun TextRes?.isNullOrEmpty(): Boolean =
    this == null || (this is TextRes.NonCustomizableTextRes.SimpleTextRes && text.isEmpty())

fun TextRes?.isPresent(): Boolean = !isNullOrEmpty()

fun TextRes.isNotEmpty(): Boolean = !isNullOrEmpty()

fun TextRes?.orEmpty(): TextRes = this ?: TextRes.NonCustomizableTextRes.SimpleTextRes("")

/**
 * A ready string of blanks counts as no text, as an empty one does.
 */
fun TextRes?.isNullOrBlank(): Boolean =
    this == null || (this is TextRes.NonCustomizableTextRes.SimpleTextRes && text.isBlank())

/**
 * The text with its own look where it has one, else its plain string.
 */
@Composable
fun TextRes.toAnnotatedString(enabled: Boolean): AnnotatedString =
    if (this is TextRes.CustomTextRes) asAnnotatedString(enabled) else AnnotatedString(asString())
