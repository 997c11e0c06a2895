package ru.hh.shared.core.ui.alrorix.component.text

/**
 * A ready string that is empty; a text from resources counts as present.
 */
fun TextRes?.isNullOrEmpty(): Boolean =
    this == null || (this is TextRes.NonCustomizableTextRes.SimpleTextRes && text.isEmpty())

fun TextRes?.isPresent(): Boolean = !isNullOrEmpty()

fun TextRes.isNotEmpty(): Boolean = !isNullOrEmpty()

fun TextRes?.orEmpty(): TextRes = this ?: TextRes.NonCustomizableTextRes.SimpleTextRes("")
